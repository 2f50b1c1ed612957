/*
 * Packs a duration into one Long, with the unit tag in the lowest bit and the value in the
 * remaining bits. The init block rejects values outside each unit's range, and it rejects
 * millisecond values within ±4611686018426 as denormalized. Comparison orders the raw Longs.
 */
package time

@JvmInline
value class Duration internal constructor(internal val rawValue: Long) : Comparable<Duration> {
    init {
        // An even raw value holds nanoseconds, an odd one milliseconds, both shifted left by one bit.
        if ((rawValue and 1L) == 0L) {
            val nanos = rawValue shr 1
            if (-4611686018426999999L > nanos || 4611686018426999999L < nanos) {
                throw AssertionError("$nanos ns is out of nanoseconds range")
            }
        } else {
            val millis = rawValue shr 1
            if (-4611686018427387903L > millis || 4611686018427387903L < millis) {
                throw AssertionError("$millis ms is out of milliseconds range")
            }
            // Example: raw 2001 is odd, gives 1000 ms, falls inside this band and throws. Raw 2000
            // is even and holds 1000 ns.
            if (-4611686018426L <= millis && 4611686018426L >= millis) {
                throw AssertionError("$millis ms is denormalized")
            }
        }
    }

    override fun compareTo(other: Duration): Int = rawValue.compareTo(other.rawValue)

    companion object {
        val ZERO = Duration(0L)
        // Long.MAX_VALUE is odd, so it reads as 4611686018427387903 ms, the top of the millisecond
        // range.
        val INFINITE = Duration(Long.MAX_VALUE)
        val NEG_INFINITE = Duration(-9223372036854775805L)
    }
}
