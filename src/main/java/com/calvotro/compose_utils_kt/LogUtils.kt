/*
 * Writes debug-level Logcat lines through one private gate. Each public overload builds a prefixed
 * text such as "(notify) : ..." and hands it to debug. That function drops the text when
 * logsEnabled is false; otherwise it logs it under the given tag, or under AppLog when the tag is
 * null. Overloads without a tag always fall back to AppLog.
 */
package com.calvotro.compose_utils_kt

import android.util.Log

object LogUtils {

    private const val DEFAULT_TAG = "AppLog"
    private const val LOG_TOPIC_NOTIFY = "(notify) : "
    private const val LOG_TOPIC_ERROR = "(error) : "
    private const val LOG_TOPIC_FUNCTION = "(function) : "
    private const val LOG_TOPIC_FUNCTION_ERROR = "(function error) : "

    /**
     * Checked on every call, so setting it to false silences all later logs until it is set back
     * to true.
     */
    var logsEnabled = true

    /**
     * A null topic prints as "message": topic null and message "x" give "(message) : x".
     */
    fun message(tag: String?, topic: String? = null, message: String) {
        debug(
            tag = tag,
            text = "(${topic ?: "message"}) : $message"
        )
    }

    fun message(topic: String? = null, message: String) {
        debug(
            text = "(${topic ?: "message"}) : $message"
        )
    }

    fun notify(tag: String?, message: String) {
        debug(tag = tag, text = "$LOG_TOPIC_NOTIFY$message")
    }

    fun notify(message: String) {
        debug(text = "$LOG_TOPIC_NOTIFY$message")
    }

    fun error(tag: String?, message: String) {
        debug(tag = tag, text = "$LOG_TOPIC_ERROR$message")
    }

    fun error(message: String) {
        debug(text = "$LOG_TOPIC_ERROR$message")
    }

    /**
     * The throwable overloads reuse the error prefix, so their lines read like those from error().
     */
    fun throwable(tag: String?, throwable: Throwable?) {
        debug(tag = tag, text = "$LOG_TOPIC_ERROR${getErrorMessage(throwable)}")
    }

    fun throwable(throwable: Throwable?) {
        debug(text = "$LOG_TOPIC_ERROR${getErrorMessage(throwable)}")
    }

    /**
     * For name "load" and message "ok" the text is "(function) : load() -> ok".
     */
    fun functionMessage(tag: String?, functionName: String, message: String) {
        debug(tag = tag, text = "$LOG_TOPIC_FUNCTION$functionName() -> $message")
    }

    fun functionMessage(functionName: String, message: String) {
        debug(text = "$LOG_TOPIC_FUNCTION$functionName() -> $message")
    }

    fun functionError(tag: String?, functionName: String, message: String) {
        debug(tag = tag, text = "$LOG_TOPIC_FUNCTION_ERROR$functionName() -> $message")
    }

    fun functionError(functionName: String, message: String) {
        debug(text = "$LOG_TOPIC_FUNCTION_ERROR$functionName() -> $message")
    }

    fun functionThrowable(tag: String?, functionName: String, throwable: Throwable?) {
        debug(
            tag = tag,
            text = "$LOG_TOPIC_FUNCTION_ERROR$functionName() -> ${getErrorMessage(throwable)}"
        )
    }

    fun functionThrowable(functionName: String, throwable: Throwable?) {
        debug(
            text = "$LOG_TOPIC_FUNCTION_ERROR$functionName() -> ${getErrorMessage(throwable)}"
        )
    }

    /**
     * A space and a newline are appended to every text before it reaches Log.d.
     */
    private fun debug(tag: String? = null, text: String) {
        if (logsEnabled) {
            Log.d(
                /* tag = */ tag ?: DEFAULT_TAG,
                /* msg = */ "$text \n"
            )
        }
    }

    /**
     * Falls back to fixed text when the throwable or its localized message is null.
     */
    fun getErrorMessage(throwable: Throwable?): String =
        throwable?.localizedMessage ?: "no error message retrieved"
}
