/*
 * Base for time sources whose markNow reads System.nanoTime and wraps the reading, this source and
 * a zero offset in a MonotonicTimeMark.
 */
package time

import java.util.concurrent.TimeUnit

abstract class AbstractTimeSource(unit: TimeUnit) : TimeSource {
    class MonotonicTimeMark(
        reading: Long, source: AbstractTimeSource, offset: Duration
    ) : TimeMark()

    override fun markNow(): TimeMark = MonotonicTimeMark(System.nanoTime(), this, Duration.ZERO)
}
