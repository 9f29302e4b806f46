/*
 * Samples each RandomNumberUtils generator 1000 times. The integer helpers must hit every value in
 * their closed range and nothing else. The decimal helper must stay within its lower bound,
 * inclusive, and its upper bound, exclusive.
 */
package com.calvotro.compose_utils_kt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomNumberUtilsTest {
    @Test
    fun staysInsideItsBoundsAndReachesBothEnds() {
        // With 1000 draws, all three values appear, and 0 never does.
        val included = (1..1000).map { RandomNumberUtils.randomIncluded(3) }.toSet()
        assertEquals(setOf(1, 2, 3), included)
        val between = (1..1000).map { RandomNumberUtils.randomIncludedBetween(-2, 1) }.toSet()
        assertEquals(setOf(-2, -1, 0, 1), between)
        repeat(1000) {
            val decimal = RandomNumberUtils.randomIncludedBetweenDecimals(0.5, 1.5)
            // 1.5 itself must never be returned.
            assertTrue(decimal >= 0.5 && decimal < 1.5)
        }
    }
}
