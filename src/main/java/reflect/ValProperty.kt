package reflect

/**
 * Represents a read-only property without a receiver. Provides the ability to call the getter.
 *
 * @param V the type of the property
 */
public interface ValProperty<out V> : PropertyBase<V>, Function0<V> {
    /**
     * Represents a getter of the property.
     *
     * @param V the type of the property
     */
    public interface ValAccessor<out V> : PropertyBase.PropertyAccessor<V>, Function0<V>

    /**
     * A non-null getter of the property.
     */
    public val getter: ValAccessor<V>

    /**
     * Returns a delegated object for this property.
     */
    public val delegate: Any?

    public abstract fun get(): V
}
