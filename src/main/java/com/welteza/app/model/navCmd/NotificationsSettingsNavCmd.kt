/*
 * Opens the system notification settings page for this app as a single shared command in the
 * not-auth zone. The fragment entry point passes its activity to the activity entry point. That
 * method builds the intent and checks whether anything can handle it. It then either starts it or
 * shows a toast.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import app.common.util.showNoAppToast

object NotificationsSettingsNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Notifications settings (system)"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, or a fragment with no activity attached, returns false and starts
        // nothing.
        if (activity == null) return false
        val intent = Intent()
        when {
            // From API level 26, the package name goes in the platform extra key. Below that
            // level, the package name and uid go in plain keys.
            Build.VERSION.SDK_INT >= 26 -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            }
            else -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
        }

        // Returns true only when some activity resolves the intent and is started.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            return true
        } else {
            activity.showNoAppToast()
            return false
        }
    }
}
