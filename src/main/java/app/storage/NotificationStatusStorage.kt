/*
 * Reports whether the app may show notifications and mirrors the latest answer in a
 * MutableStateFlow. The flow holds the value read at construction. It changes when disable or
 * isEnabled re-reads the system setting, or when a caller writes to the flow that enabledFlow
 * hands out.
 */
package app.storage

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.contracts.ToggleFlowStore
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationStatusStorage(private val application: Application) : ToggleFlowStore {

    private val enabledState = MutableStateFlow(application.isNotificationsEnabled())
    private val enabledFlow = enabledState

    override fun enabledFlow(): MutableStateFlow<Boolean> = enabledFlow

    override fun disable() {
        // Re-reads the system setting into the flow.
        enabledState.value = application.isNotificationsEnabled()
    }

    override fun isEnabled(): Boolean = application.isNotificationsEnabled().also { enabledState.value = it }

}

/**
 * On Android 8.0 and above this returns false if the service is unavailable, notifications are off
 * for the app, or any channel has importance NONE. An app with no channels counts as enabled. Any
 * exception yields false.
 */
fun Application.isNotificationsEnabled(): Boolean {
    return runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return false

            if (!manager.areNotificationsEnabled()) return false

            manager.notificationChannels.forEach {
                // Importance.NONE
                if (it.importance == NotificationManager.IMPORTANCE_NONE) return false
            }

            return@runCatching true
        } else {
            return@runCatching NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }.getOrDefault(false)
}
