/*
 * The single nanosecond time source built on AbstractTimeSource; its toString names
 * System.nanoTime as the clock.
 */
package time

import java.util.concurrent.TimeUnit

object MonotonicTimeSource : AbstractTimeSource(TimeUnit.NANOSECONDS) {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
