/*
 * Describes the force-update destination, which belongs to the NOT_AUTH zone. execute navigates to
 * it through the global action, carrying the toolbar flags. description supplies extra text about
 * the back button not leaving the screen.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class ForceUpdateCmd(
    override val uniqueLabel: String = "Force update",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.forceUpdateFragment

    override fun description(): String {
        return "You will not be able to leave this screen by clicking the \"back\" button"
    }

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalForceUpdateFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        // This default flag value differs from the one used by the other commands here, and it is
        // passed unchanged into ToolbarConfig.
        return ToolbarConfig(256)
    }
}
