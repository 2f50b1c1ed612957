package reflect

/**
 * Represents a callable entity returning [Unit], such as a property setter.
 *
 * @param R the type of the property
 */
public interface PropertyCallable<out R> : SuspendableCallable<Unit>
