/*
 * Checks the LogUtils line format, its fallback values and its on/off switch by reading back what
 * ShadowLog captured. Every kind of line goes out at debug level in the shape "(topic) : text \n".
 * Calls without a tag fall back to "AppLog". logsEnabled is shared static state, so tearDown sets
 * it back to true to keep a disabled state from leaking into later tests.
 */
package com.calvotro.compose_utils_kt

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogUtilsTest {
    @After
    fun tearDown() {
        LogUtils.logsEnabled = true
    }

    /**
     * This pairs each captured entry's priority with its message, so level and text are compared
     * in one list.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun writesEachKindOfLineThroughLogD() {
        LogUtils.message("Tag", "load", "started")
        LogUtils.notify("Tag", "arrived")
        LogUtils.error("Tag", "failed")
        LogUtils.throwable("Tag", IllegalStateException("broken"))
        LogUtils.functionMessage("Tag", "load", "done")
        LogUtils.functionError("Tag", "load", "timeout")
        LogUtils.functionThrowable("Tag", "load", RuntimeException("lost"))
        // Errors and throwables are also logged at debug level, and a throwable contributes only
        // its message.
        assertEquals(
            listOf(
                "(load) : started \n", "(notify) : arrived \n", "(error) : failed \n",
                "(error) : broken \n", "(function) : load() -> done \n",
                "(function error) : load() -> timeout \n", "(function error) : load() -> lost \n"
            ).map { Log.DEBUG to it },
            logged("Tag")
        )
    }

    @Test
    fun fallsBackToDefaultTagTopicAndErrorText() {
        // A null tag and a null topic fall back to "AppLog" and "message".
        LogUtils.message(null, null, "a")
        LogUtils.notify("b")
        // A null throwable logs a fixed placeholder text instead of failing.
        LogUtils.throwable(null)
        LogUtils.functionThrowable("load", null)
        assertEquals(
            listOf(
                "(message) : a \n", "(notify) : b \n", "(error) : no error message retrieved \n",
                "(function error) : load() -> no error message retrieved \n"
            ).map { Log.DEBUG to it },
            logged("AppLog")
        )
    }

    @Test
    fun writesNothingWhileDisabled() {
        LogUtils.logsEnabled = false
        LogUtils.message(message = "a")
        LogUtils.error("Tag", "b")
        LogUtils.functionThrowable("load", null)
        // Both tags are checked because the calls above mix an explicit tag with the default one.
        assertTrue(ShadowLog.getLogs().none { it.tag == "AppLog" || it.tag == "Tag" })
    }
}
