/*
 * The name the shrunk bindings give ObservableField (stand-in, see ObservableField); they read its value as
 * field b.
 */
package androidx.databinding;

public class k_2 extends BaseObservable {
    public Object b;
}
