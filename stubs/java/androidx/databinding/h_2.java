/*
 * The name the shrunk bindings give InverseBindingListener (served by databinding-common); a() is onChange().
 */
package androidx.databinding;

public interface h_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
