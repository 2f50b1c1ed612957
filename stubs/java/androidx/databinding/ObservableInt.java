/*
 * Stand-in for databinding-runtime's ObservableInt (no registry serves the runtime); the value is field b of
 * l_2, the name the shrunk bindings read.
 */
package androidx.databinding;

public class ObservableInt extends l_2 {
    public ObservableInt() {
    }

    public int get() {
        return b;
    }

    public void set(int value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
