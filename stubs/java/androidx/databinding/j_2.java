/*
 * The name the shrunk bindings give ObservableBoolean (stand-in, see ObservableBoolean); g() is get().
 */
package androidx.databinding;

public interface j_2 extends Observable {
    boolean g();
}
