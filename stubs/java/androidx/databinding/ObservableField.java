/*
 * Stand-in for databinding-runtime's ObservableField (no registry serves the runtime). The bindings read the
 * value straight from the field mValue (and, under the shrunk name k_2, from b).
 */
package androidx.databinding;

public class ObservableField<T> extends k_2 {
    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
        b = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            b = value;
            notifyChange();
        }
    }
}
