/*
 * Checks NotificationUtils under Robolectric: the title and text extras, the channel, the tap
 * action and flags, the channel created on the way, and posting by id. When createNotification,
 * createBigNotification and createBindNotification get an Activity class, the notification carries
 * an immutable PendingIntent to that Activity and cancels itself when tapped. Without that class
 * there is no content intent and no auto-cancel. The quick and bind notifications checked here use
 * the single "AppNotifications" channel.
 */
package com.calvotro.compose_utils_kt

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the system service that NotificationUtils posts to, so its shadow can be queried
     * later.
     */
    private val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Any framework drawable will do as the required small icon.
     */
    private val icon = android.R.drawable.ic_dialog_info

    /**
     * This is true when tapping the notification also dismisses it.
     */
    private fun isAutoCancel(notification: Notification) =
        notification.flags and Notification.FLAG_AUTO_CANCEL != 0

    @Test
    fun buildsNotificationThatOpensDestinationOnItsChannel() {
        val notification =
            NotificationUtils.createNotification(context, icon, "Title", "Text", Activity::class.java)
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Text", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("AppNotifications", notification.channelId)
        // The shadow PendingIntent exposes the intent it wraps, which shows that a tap opens the
        // given Activity class.
        assertEquals(
            Activity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className
        )
        assertTrue(isAutoCancel(notification))
        val big = NotificationUtils.createBigNotification(context, icon, "Big", "Text", Activity::class.java)
        val bind = NotificationUtils.createBindNotification(context, icon, "Bind", "Text", Activity::class.java)
        for (opening in listOf(notification, big, bind)) {
            // Android 12 and later refuse a PendingIntent without a mutability flag.
            assertTrue(shadowOf(opening.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)
        }
        // The channel exists only as a side effect of building the notifications above, and its
        // display name differs from its id.
        val channel = manager.getNotificationChannel("AppNotifications")
        assertEquals("App-Notifications", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // The channel has a sound, which is why the bind notification has to suppress its own
        // alerting.
        assertNotNull(channel.sound)
    }

    @Test
    fun buildsQuickBigAndBindNotifications() {
        val quick = NotificationUtils.createQuickNotification(context, icon, "Quick", "Now")
        assertEquals("Quick", quick.extras.getString(Notification.EXTRA_TITLE))
        val big = NotificationUtils.createBigNotification(context, icon, "Big", "Long text")
        assertEquals("Long text", big.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        val bind = NotificationUtils.createBindNotification(
            context, icon, "Bind", "Running", priority = NotificationCompat.PRIORITY_LOW
        )
        assertEquals("Running", bind.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("AppNotifications", bind.channelId)
        // The shared channel keeps its sound, so the bind notification itself must not alert.
        assertTrue(bind.suppressAlertingDueToGrouping())
        // The quick notification on the same channel still alerts normally.
        assertFalse(quick.suppressAlertingDueToGrouping())
        for (notification in listOf(quick, big, bind)) {
            assertNull(notification.contentIntent)
            assertFalse(isAutoCancel(notification))
        }
    }

    @Test
    fun postsNotificationUnderRandomId() {
        val id = NotificationUtils.createNotificationId()
        // The id is drawn from 1500 to 3000, both ends included.
        assertTrue(id in 1500..3000)
        val notification = NotificationUtils.createQuickNotification(context, icon, "Posted", "Text")
        NotificationUtils.sendNotification(context, id, notification)
        // The shadow manager keys posted notifications by id, so the same id reads back the posted
        // one.
        val posted = shadowOf(manager).getNotification(id)
        assertEquals("Posted", posted.extras.getString(Notification.EXTRA_TITLE))
    }
}
