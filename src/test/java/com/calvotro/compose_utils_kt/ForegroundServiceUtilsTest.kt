/*
 * Checks under Robolectric that ForegroundServiceUtils starts the requested service class from the
 * application context. It also checks that a null class starts nothing. The shadow application
 * records each start intent, so the tests read those intents back.
 */
package com.calvotro.compose_utils_kt

import android.app.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceUtilsTest {
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun startsServiceInForeground() {
        ForegroundServiceUtils.startServiceInForeground(application, Service::class.java)
        // This takes the oldest recorded start intent, or null when no service was started.
        val started = shadowOf(application).nextStartedService
        assertEquals(Service::class.java.name, started.component?.className)
    }

    @Test
    fun startsNothingForNullClass() {
        ForegroundServiceUtils.startServiceInForeground(application, null)
        // No recorded start shows that the null class was ignored rather than turned into an
        // intent.
        assertNull(shadowOf(application).nextStartedService)
    }
}
