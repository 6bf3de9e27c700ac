/*
 * Builds and posts a system notification from a Service and can make it open the splash screen
 * when tapped. showNotification gets the notification manager, registers the channel on Android O
 * and later, copies the non-blank data pairs into extras and sets the text and style. When
 * openActivity is set, it attaches a launch intent that carries a resolved Uri and those extras.
 */
package app.push2

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.common.notification.buildNotificationChannel
import kotlin.random.Random
import app.common.util.parseUri
import com.huawei.hms.framework.common.ContextCompat
import com.welteza.app.kz.R
import com.welteza.app.ui.splashFlow.SplashActivity

class PushNotifier(
    private val service: Service,
) {

    fun showNotification(
        title: String,
        data: Map<String, String>,
        uri: Uri?,
        text: String,
        channelId: String,
        openActivity: Boolean
    ) {
        val context = service.application

        // If no NotificationManager is available, the method returns without posting anything.
        val notificationManager =
            ContextCompat.getSystemService(context, "notification") as? NotificationManager ?: return

        val builder = NotificationCompat.Builder(context, channelId)

        // A random id makes each call post a new notification rather than replace an earlier one,
        // although ids can still collide.
        val id = Random.nextInt()

        // Channels exist only from API 26, and creating a channel again with the same id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                buildNotificationChannel(
                    id = channelId,
                    name = context.getString(R.string.active_notifications),
                )
            )

            builder.setChannelId(channelId)
        }

        val extras = Bundle()
        for ((key, value) in data) {
            // Blank keys and values are skipped, so {"link": "", "id": "7"} gives extras holding
            // only id.
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                extras.putString(key, value)
            }
        }

        with(builder) {
            setContentText(text)
            setContentTitle(title)
            setSmallIcon(R.drawable.icon_notification)
            setColor(androidx.core.content.ContextCompat.getColor(context, R.color.icon_notification_color))
            setStyle(NotificationCompat.BigTextStyle())
            setAutoCancel(true)
            setOngoing(false)
        }
        if (openActivity) {
            // An explicit uri comes first, then the first non-null parse of link, a_link and url
            // from the data map, in that order.
            val pushUri = uri ?: data["link"].parseUri() ?: data["a_link"].parseUri() ?: data["url"].parseUri()
            // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT does
            // not overwrite the extras of an earlier notification's intent.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    Random.nextInt(),
                    Intent(context, SplashActivity::class.java).apply {
                        // The launcher entry, with its action and category.
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        this.data = pushUri
                        putExtras(extras)
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    // Clear activities above the existing one
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
            )
        }

        notificationManager.notify(id, builder.build())
    }

}
