/*
 * Checks conversion in both directions between second and millisecond timestamps.
 */
package com.calvotro.compose_utils_kt

import org.junit.Assert.assertEquals
import org.junit.Test

class TimestampUtilsTest {
    @Test
    fun convertsBetweenSecondsAndMillis() {
        assertEquals(1_700_000_000_000L, TimestampUtils.secondsToMillisTimestamp(1_700_000_000L))
        // 1999 ms becomes 1 second, so the fraction is dropped rather than rounded.
        assertEquals(1L, TimestampUtils.millisToSecondsTimestamp(1999L))
    }
}
