package app.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel pushes are shown in, with high importance (as the push services create it).
 */
@RequiresApi(Build.VERSION_CODES.O)
fun buildNotificationChannel(id: String, name: String): NotificationChannel =
    NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
