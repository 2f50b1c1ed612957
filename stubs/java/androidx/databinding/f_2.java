/*
 * The name the shrunk bindings give DataBindingComponent (stand-in, see DataBindingComponent).
 */
package androidx.databinding;

public interface f_2 {
}
