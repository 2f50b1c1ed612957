/*
 * Wraps a Runnable that runs once, on the first dispose.
 */
package rx.disposable;

public final class RunnableDisposable extends AtomicDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RunnableDisposable(disposed=");
        sb.append(isDisposed());
        sb.append(", ");
        // Shows null once the object has been disposed, because dispose clears the value.
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }
}
