/*
 * Contract for anything that can produce a TimeMark, with Monotonic delegating both markNow and
 * toString to MonotonicTimeSource.
 */
package time

interface TimeSource {
    fun markNow(): TimeMark

    object Monotonic : TimeSource {
        private val source = MonotonicTimeSource
        override fun toString(): String = source.toString()
        override fun markNow(): TimeMark = source.markNow()
    }
}
