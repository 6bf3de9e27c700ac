/*
 * Opens the menu screen in the unauthenticated zone through a global action with no arguments. The
 * caller's toolbar flags are applied to that action. Its default toolbar config is
 * ToolbarConfig(0), where the other commands here use ToolbarConfig(1).
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class OthersNavCmd(
    override val uniqueLabel: String = "Menu",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.othersFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // The action takes no arguments, so repeated commands all lead to the same screen.
        val action = MobileNavigationDirections.actionGlobalOthersFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(action)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(0)

    override fun description(): String =
        "This screen is used for navigating the app if the \"Bottom menu\" option is selected"
}
