package reflect

/**
 * Represents a read-only property with a receiver. Provides the ability to call the getter.
 *
 * @param T the type of the receiver
 * @param V the type of the property
 */
public interface MemberProperty<T : Any, out V> : PropertyBase<V>, Function1<T, V> {
    /**
     * Represents a getter of the property.
     *
     * @param T the type of the receiver
     * @param V the type of the property
     */
    public interface MemberAccessor<T : Any, out V> : PropertyBase.PropertyAccessor<V>, Function1<T, V>

    /**
     * A non-null getter of the property.
     */
    public val getter: MemberAccessor<T, V>

    /**
     * Returns a delegated object for this property for the given receiver.
     * @param receiver the object for which a delegate is returned.
     */
    public fun getDelegate(receiver: T): Any?

    public abstract fun get(receiver: T): V
}
