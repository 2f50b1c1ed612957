/*
 * Stand-in for databinding-runtime's DataBindingComponent: the app declares no binding adapters that need
 * instances, so the component is empty and always passed as null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
