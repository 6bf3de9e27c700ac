/*
 * Navigation command for the screens list: execute copies the toolbar flags into the global
 * screens action and navigates, and the remaining members return fixed metadata for this
 * destination.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Two instances are equal whenever uniqueLabel and fromBackStack match, since the body properties
 * take no part in data class equality.
 */
data class ScreensNavCmd(
    override val uniqueLabel: String = "Screens",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.screensFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // The flags come from the passed toolbarConfig, not from createDefaultToolbarConfig, so a
        // caller can override the default 257.
        MobileNavigationDirections.actionGlobalScreensFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(257)
    }

    override fun description(): String {
        return "Most likely you are already on this screen"
    }
}
