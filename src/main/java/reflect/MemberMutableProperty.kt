package reflect

/**
 * Represents a mutable property with a receiver.
 *
 * @param T the type of the receiver
 * @param V the type of the property
 */
public interface MemberMutableProperty<T : Any, V> : MemberProperty<T, V>, PropertyBase<V> {

}
