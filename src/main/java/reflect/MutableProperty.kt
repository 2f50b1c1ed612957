package reflect

/**
 * Represents a mutable property without a receiver. Provides access to its getter and setter.
 *
 * @param V the type of the property
 */
public interface MutableProperty<V> : ValProperty<V>, PropertyBase<V> {
    /**
     * Represents a setter of the property.
     *
     * @param V the type of the property
     */
    public interface Setter<V> : PropertyCallable<V>, Function1<V, Unit>

    /**
     * A non-null setter of the property.
     */
    public val setter: Setter<V>
}
