package com.calvotro.compose_utils_kt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Utilidades de notificaciones para Android
 */

object NotificationUtils {
    /**
     * Android identifies the channel by this id. Changing it creates a new channel on the next
     * call, and the channel under the old id stays registered.
     */
    private const val NOTIFICATION_CHANNEL_ID = "AppNotifications"
    private const val NOTIFICATION_CHANNEL_NAME = "App-Notifications"
    private const val NOTIFICATION_CHANNEL_DESCRIPTION = "Application messages"

    /**
     * Crea una notificación básica con la información pasada como parámetro
     *
     * @param context Contexto de la aplicación
     * @param iconId Id del recurso con el icono de la notificación
     * @param title Titulo de la notificación
     * @param message Mensaje de la notificación
     * @param priority Prioridad de la notificación
     * @return Notificación creada
     */
    fun createQuickNotification(
        context: Context,
        @DrawableRes iconId: Int,
        title: String,
        message: String,
        priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // From Android O the channel carries sound and importance, so the channel is created first
        // and its id goes to the builder. Below O the builder ignores the id.
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, alarmSound)
        } else NOTIFICATION_CHANNEL_ID

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)

        // On O and above a sound set on the notification is ignored and the channel's sound plays.
        // Below O it must be set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) builder.setSound(alarmSound)

        return builder.build()
    }

    /**
     * Crea una notificación básica con la información pasada como parámetro
     *
     * @param context Contexto de la aplicación
     * @param iconId Id del recurso con el icono de la notificación
     * @param title Titulo de la notificación
     * @param message Mensaje de la notificación
     * @param destination Clase de la actividad a la que se redirige al pulsar la notificación
     * @param priority Prioridad de la notificación
     * @return Notificación creada
     */
    fun createNotification(
        context: Context,
        @DrawableRes iconId: Int,
        title: String,
        message: String,
        destination: Class<*>? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, alarmSound)
        } else NOTIFICATION_CHANNEL_ID

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setVibrate(longArrayOf(0, 500, 1000))
            .setPriority(priority)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) builder.setSound(alarmSound)

        if (destination != null) {
            val intent = Intent(context, destination).apply {
                // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK,
                // which only works together with NEW_TASK, empties the existing task so the
                // destination becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            // Auto-cancel is only enabled when there is a content intent, so tapping dismisses the
            // notification.
            builder.setContentIntent(pendingIntent).setAutoCancel(true)
        }

        return builder.build()
    }

    /**
     * Crea una notificación básica grande con la información pasada como parámetro
     *
     * @param context Contexto de la aplicación
     * @param iconId Id del recurso con el icono de la notificación
     * @param title Titulo de la notificación
     * @param message Mensaje de la notificación
     * @param destination Clase de la actividad a la que se redirige al pulsar la notificación
     * @param priority Prioridad de la notificación
     * @return Notificación creada
     */
    fun createBigNotification(
        context: Context,
        @DrawableRes iconId: Int,
        title: String,
        message: String,
        destination: Class<*>? = null,
        priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, alarmSound)
        } else NOTIFICATION_CHANNEL_ID

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setVibrate(longArrayOf(0, 500, 1000))
            .setPriority(priority)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) builder.setSound(alarmSound)

        if (destination != null) {
            val intent = Intent(context, destination).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            builder.setContentIntent(pendingIntent).setAutoCancel(true)
        }

        return builder.build()
    }

    /**
     * Crea una notificación básica de carácter silencioso con la información pasada como parámetro
     *
     * @param context Contexto de la aplicación
     * @param iconId Id del recurso con el icono de la notificación
     * @param title Titulo de la notificación
     * @param message Mensaje de la notificación
     * @param destination Clase de la actividad a la que se redirige al pulsar la notificación
     * @param priority Prioridad de la notificación
     * @return Notificación creada
     */
    fun createBindNotification(
        context: Context, @DrawableRes iconId: Int, title: String, message: String,
        destination: Class<*>? = null, priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No sound is applied to the channel here. This affects only a channel created by this
            // call, because it shares the id used by the other builders; even then the channel keeps
            // the default sound, so the builder below marks the notification silent.
            createNotificationChannel(context, null)
        } else NOTIFICATION_CHANNEL_ID

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)
            .setSilent(true)

        if (destination != null) {
            val intent = Intent(context, destination).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            builder.setContentIntent(pendingIntent).setAutoCancel(true)
        }

        return builder.build()
    }

    /**
     * Envía la notificación creada
     *
     * @param context Contexto de la aplicación
     * @param notificationId Id de la notificación
     * @param notification Notificación creada previamente
     */
    fun sendNotification(
        context: Context, notificationId: Int, notification: Notification
    ) {
        with(NotificationManagerCompat.from(context)) {
            // Posting with an id already on screen replaces that notification. From API 33 it is
            // shown only if the app holds POST_NOTIFICATIONS.
            notify(notificationId, notification)
        }
    }

    /**
     * Ids come from 1500..3000 inclusive, which is 1501 values. Two equal ids make the later
     * notification replace the earlier one.
     */
    fun createNotificationId(): Int = RandomNumberUtils.randomIncludedBetween(1500, 3000)

    /**
     * Calling this for an existing channel id is allowed. Only the name and description are
     * updated; sound and importance keep the values from when the channel was first created.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        context: Context, soundUri: Uri?,
        channelId: String = NOTIFICATION_CHANNEL_ID,
        channelName: String = NOTIFICATION_CHANNEL_NAME,
        channelDescription: String = NOTIFICATION_CHANNEL_DESCRIPTION,
        channelImportance: Int = NotificationManager.IMPORTANCE_HIGH
    ): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, channelImportance)
            channel.description = channelDescription
            soundUri?.let {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                channel.setSound(it, audioAttributes)
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The id is returned so callers can pass it straight to the builder.
        return channelId
    }
}
