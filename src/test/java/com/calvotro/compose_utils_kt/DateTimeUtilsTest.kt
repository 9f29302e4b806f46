/*
 * Checks the DateTimeUtils formatters against one fixed instant, 1,800,000 ms after the epoch.
 * Each test pins the JVM default time zone to UTC and the locale to US, so the expected strings do
 * not depend on the machine that runs them. The previous defaults are captured when the test
 * instance is built and restored in tearDown after every test.
 */
package com.calvotro.compose_utils_kt

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class DateTimeUtilsTest {
    /**
     * This is read at construction, before setUp changes it, so tearDown can restore the machine's
     * own zone.
     */
    private val timeZone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        // Every expected string below assumes UTC. Under another zone, the same millisecond value
        // falls on a different hour or even a different day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(timeZone)
        Locale.setDefault(locale)
    }

    @Test
    fun formatsTimestampInTheFirstHourOfTheDay() {
        // 1,800,000 ms divided by 60,000 ms per minute gives 30 minutes after midnight on the
        // epoch day.
        val halfPastMidnight = 1800000L // 1 January 1970, 00:30:00 UTC, a Thursday
        assertEquals("1970-01", DateTimeUtils.getDateByCustomFormatFromTimestamp("yyyy-MM", halfPastMidnight))
        assertEquals("00.30", DateTimeUtils.getTimeByCustomFormatFromTimestamp("HH.mm", halfPastMidnight))
        assertEquals("01/01/70", DateTimeUtils.getDateFromTimestamp(halfPastMidnight))
        // Half past midnight reads as "12:30 AM" in the US 12-hour format, while the 24-hour
        // formatters give "00.30" or "00:30".
        assertEquals("12:30 AM", DateTimeUtils.getTimeFromTimestamp(halfPastMidnight))
        // Timestamp 0 is exactly midnight, so the 24-hour form is "00:00".
        assertEquals("00:00", DateTimeUtils.get24hTimeFromTimestamp(0))
        assertEquals("00:30:00", DateTimeUtils.getFull24hTimeFromTimestamp(halfPastMidnight))
        assertEquals("01/01/70 12:30 AM", DateTimeUtils.getDateTimeFromTimestamp(halfPastMidnight))
        assertEquals("01/01/70 00:30", DateTimeUtils.getDate24TimeFromTimestamp(halfPastMidnight))
        assertEquals("01/01/70 00:30:00", DateTimeUtils.getDateFull24TimeFromTimestamp(halfPastMidnight))
        assertEquals("Thursday", DateTimeUtils.getDayFromTimestamp(halfPastMidnight))
        // The day and month names follow the US locale, but the words "de" and "del" stay fixed in
        // the pattern.
        assertEquals(
            "Thursday 01 de January del 1970",
            DateTimeUtils.getFullDateFromTimestamp(halfPastMidnight)
        )
    }
}
