package reflect

/**
 * Represents a property, which can be mutable (`var`) or read-only (`val`).
 *
 * @param V the type of the property
 */
public interface PropertyBase<out V> : Callable2<V> {
    /**
     * Whether this property is a constant.
     */
    public val isConst: Boolean

    /**
     * Whether this property is a lateinit property.
     */
    public val isLateinit: Boolean

    /**
     * Represents a getter of a property.
     *
     * @param V the type of the property
     */
    public interface PropertyAccessor<out V> : SuspendableCallable<V>
}
