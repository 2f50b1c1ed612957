/*
 * Holds a non-null value that is cleared exactly once: the first call to dispose that swaps it for
 * null runs it as a Runnable, and later calls do nothing. Being disposed means holding null.
 */
package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public AtomicDisposable(T value) {
        super(value);
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    public final void dispose() {
        // The plain get skips the atomic swap once the value is already null. getAndSet then
        // ensures that only one of several racing callers receives the non-null value and runs it.
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                ((Runnable) value).run();
            }
        }
    }
}
