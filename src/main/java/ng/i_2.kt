/*
 * Extends Kotlin's Function with a read-only integer arity that implementers supply.
 */
package ng

internal interface i_2<out R>: Function<R> {
    val arity: Int
}
