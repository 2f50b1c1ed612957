/*
 * Pairs a value with a Duration, and its toString lists both fields.
 */
package time

data class TimedValue<out T>(val value: T, val duration: Duration) {
    override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
