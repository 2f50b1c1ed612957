/*
 * The name the shrunk bindings give ObservableInt (stand-in, see ObservableInt); they read its value as field b.
 */
package androidx.databinding;

public class l_2 extends BaseObservable {
    public int b;
}
