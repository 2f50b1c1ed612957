package time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DurationTest {

    @Test
    fun rawValueEncodesUnitInTheLowBit() {
        val nanos = Duration(5L shl 1)
        val millis = Duration((4_611_686_018_427L shl 1) or 1L)
        assertEquals(5L, nanos.rawValue shr 1)
        assertTrue(Duration.NEG_INFINITE < Duration.ZERO)
        assertTrue(Duration.ZERO < nanos)
        assertTrue(nanos < millis)
        assertTrue(millis < Duration.INFINITE)
        assertEquals(0, Duration(10L).compareTo(nanos))
    }

    @Test
    fun outOfRangeAndDenormalizedValuesAreRejected() {
        assertThrows(AssertionError::class.java) { Duration(4_611_686_018_427_000_000L shl 1) }
        assertThrows(AssertionError::class.java) { Duration((1_000L shl 1) or 1L) }
    }
}
