/*
 * Opens the proxy settings screen in the NOT_AUTH zone by navigating along the generated global
 * action, carrying the flags of the given ToolbarConfig.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class SettingsProxyNavCmd(
    override val uniqueLabel: String = "Proxy settings",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.settingsProxyFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // Only toolbarConfig.flags is read here; mainActivity and args are accepted to match the
        // overridden execute signature but are not used.
        val directions = MobileNavigationDirections.actionGlobalSettingsProxyFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
