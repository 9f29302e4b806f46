/*
 * Starts the given service class with startForegroundService on API 26 (Android 8.0) and later,
 * and with plain startService below that; a null class does nothing.
 */
package com.calvotro.compose_utils_kt

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

object ForegroundServiceUtils {
    fun startServiceInForeground(context: Context, serviceClass: Class<out Service>?) {
        serviceClass?.let { service ->
            val serviceIntent = Intent(context, service)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else context.startService(serviceIntent)
        }
    }
}
