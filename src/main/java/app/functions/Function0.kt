/*
 * Declares a no-argument function type returning R, callable with call syntax.
 */
package app.functions

interface Function0<R>: Function<R> {

	operator fun invoke(): R
}
