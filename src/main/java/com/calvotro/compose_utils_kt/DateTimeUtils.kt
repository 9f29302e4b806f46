/*
 * Turns epoch-millisecond timestamps into display strings. Every public function passes a fixed or
 * caller-given SimpleDateFormat pattern to one private helper, which sets the shared Calendar to
 * the timestamp under its lock and formats the resulting time. Day names, month names and AM/PM
 * markers follow the device's default locale.
 */
package com.calvotro.compose_utils_kt

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {
    /**
     * One Calendar is shared by every call here; each call sets its time right before formatting
     * it, holding the Calendar's lock so that another thread cannot set it in between.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Builds a new SimpleDateFormat on each call, so the Calendar is the only object shared
     * between threads.
     */
    private fun calendarDateFormatByPatternAndTimestamp(pattern: String, timestamp: Long): String {
        // A malformed pattern makes this constructor throw IllegalArgumentException.
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        synchronized(calendar) {
            calendar.timeInMillis = timestamp
            return dateFormat.format(calendar.time)
        }
    }

    /**
     * Both custom-format functions behave identically, because the pattern goes straight to
     * SimpleDateFormat.
     */
    fun getDateByCustomFormatFromTimestamp(datePattern: String, timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp(datePattern, timestamp)

    fun getTimeByCustomFormatFromTimestamp(timePattern: String, timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp(timePattern, timestamp)

    fun getDateFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("dd/MM/yy", timestamp)

    /**
     * hh is the 12-hour clock, running 01-12, so midnight prints as 12:00 with the AM marker.
     */
    fun getTimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("hh:mm aa", timestamp)

    /**
     * HH runs 00-23, so midnight prints as 00:00.
     */
    fun get24hTimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("HH:mm", timestamp)

    fun getFull24hTimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("HH:mm:ss", timestamp)

    fun getDateTimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("dd/MM/yy hh:mm aa", timestamp)

    fun getDate24TimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("dd/MM/yy HH:mm", timestamp)

    fun getDateFull24TimeFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("dd/MM/yy HH:mm:ss", timestamp)

    fun getDayFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("EEEE", timestamp)

    /**
     * Quoted parts are copied as literal text, whatever the locale.
     */
    fun getFullDateFromTimestamp(timestamp: Long): String =
        calendarDateFormatByPatternAndTimestamp("EEEE dd 'de' MMMM 'del' yyyy", timestamp)
}
