/*
 * Opens the notification reading screen, which belongs to the authenticated zone, unlike the other
 * commands here. The whole Message is passed as the argument of the global action, and the toolbar
 * flags are applied before navigating.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.Message
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class NotificationReadCmd(
    override val uniqueLabel: String = "Read notification",
    override val fromBackStack: Boolean = false,
    private val message: Message,
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override val fragmentId: Int
        get() = R.id.notificationReadFragment

    /**
     * The text depends on Message's toString, which for a data class would list all of its
     * properties.
     */
    override fun description(): String = "Object = $message"

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val action = MobileNavigationDirections.actionGlobalNotificationReadFragment(message)
            .setFlags(toolbarConfig.flags)

        navController.navigate(action)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)
}
