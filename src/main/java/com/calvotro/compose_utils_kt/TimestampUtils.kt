package com.calvotro.compose_utils_kt

/**
 * Conversions use Long arithmetic. Millis to seconds truncates toward zero (1999 becomes 1, -1500
 * becomes -1). Seconds to millis wraps silently past Long.MAX_VALUE / 1000.
 */
object TimestampUtils {
    /**
     * Utilidad para convertir un timestamp de segundos a timestamp de milisegundos
     *
     * @param timestampInSeconds Timestamp expresado en segundos
     * @return Timestamp expresado en milisegundos
     */
    fun secondsToMillisTimestamp(timestampInSeconds: Long) = timestampInSeconds * 1000

    /**
     * Utilidad para convertir un timestamp en milisegundos a timestamp de segundos
     *
     * @param timestampInMillis Timestamp expresado en milisegundos
     * @return Timestamp expresado en segundos
     */
    fun millisToSecondsTimestamp(timestampInMillis: Long) = timestampInMillis / 1000
}
