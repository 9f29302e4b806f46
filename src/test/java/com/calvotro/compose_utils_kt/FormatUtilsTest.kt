/*
 * Checks the strings built by FormatUtils with the default locale pinned to US, so decimals use a
 * dot. The earlier locale is saved at construction and restored after each test.
 */
package com.calvotro.compose_utils_kt

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class FormatUtilsTest {
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun formatsMoneyPercentageAndName() {
        assertEquals("$ 3.5", FormatUtils.valueToMoneyString(3.5))
        // A whole value drops its fraction, so 2.0 prints as "$ 2".
        assertEquals("$ 2", FormatUtils.valueToMoneyString(2.0))
        assertEquals("-$ 1.25", FormatUtils.valueToMoneyNegativeString(-1.25))
        assertEquals("12.5%", FormatUtils.valueToPercentageString(12.5))
        // The first letter is raised and the rest lowered, so "aNA" becomes "Ana".
        assertEquals("Ana", FormatUtils.textToCapitalizedNameString("aNA"))
    }
}
