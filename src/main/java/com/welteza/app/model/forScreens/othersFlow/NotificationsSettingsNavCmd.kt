/*
 * Opens the system screen that controls this app's notifications, picking the intent's shape by
 * the running API level and starting it only if some activity can handle it. Calls from a fragment
 * go through the fragment's host activity, so both entry points give the same result: true once
 * the screen is started, false when there is no activity or nothing resolves the intent.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.util.showNotResolveIntentToast

/**
 * Starts application's notifications settings system screen as a new activity
 */
data class NotificationsSettingsNavCmd(override val uniqueLabel: String = "Notifications settings (system)") : NavCmd {
    override val zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A detached fragment has a null activity, so the call ends here with false and no toast.
        if (activity == null) return false

        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> { //for Android 8.0 and higher
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> { // for Android 5-7
                // Below API 26 the settings constant is unavailable, so the action and extras are
                // written as raw strings, and the app's uid is sent with the package name.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            else -> { // Android 4 and below
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // This branch opens the general app details page, addressed by a package URI,
                // instead of a notification-specific screen.
                intent.data = Uri.parse("package:${activity.packageName}")
            }
        }

        // return true if activity resolved intent; false otherwise
        return if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            true
        } else {
            // With no matching activity, a toast informs the user, because startActivity would
            // otherwise throw ActivityNotFoundException.
            activity.showNotResolveIntentToast()

            false
        }
    }
}
