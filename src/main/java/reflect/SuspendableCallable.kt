package reflect

/**
 * Represents a callable entity that is also a function.
 *
 * @param R the return type
 */
public interface SuspendableCallable<out R> : Callable2<R>, Function<R> {
    override val isSuspend: Boolean
}
