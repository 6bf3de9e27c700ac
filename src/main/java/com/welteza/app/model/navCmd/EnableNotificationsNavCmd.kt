/*
 * Opens the screen that asks the user to enable notifications, inside the mono-colored activity.
 * Both the navigation action and the generated argument Bundle carry only the screen it was opened
 * from.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import app.navigation2.ActionGlobalEnableNotifications
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import enablenotifications.EnableNotificationsNavCmdArgs

class EnableNotificationsNavCmd(
    private val from: Screen,
    override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.enableNotifications
    override val uniqueLabel = "Enable notifications (ask about screen)"

    override fun description(): String {
        super.description()
        return "(!!!) If notifications have already enabled screen will be closed after opening"
    }

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // The args map and activity are not used; only `from` goes into the action, not
        // fromBackStack.
        val action = ActionGlobalEnableNotifications(from)
        navController.navigate(action)
    }

    /**
     * Builds the arguments from `from` alone, matching what the navigation action carries.
     */
    override fun generateBundle(): Bundle = EnableNotificationsNavCmdArgs.Builder(from).build().toBundle()
}
