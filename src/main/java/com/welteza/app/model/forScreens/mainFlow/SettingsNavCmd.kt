/*
 * Opens the settings screen in the NOT_AUTH zone, passing the toolbar flags as an argument of the
 * generated action; the activity and args map go unused.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Two commands with the same label and back-stack flag are equal, since zone and fragmentId are
 * declared in the body, outside the data-class constructor.
 */
data class SettingsNavCmd(
    override val uniqueLabel: String = "Settings",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.settingsFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalSettingsFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
