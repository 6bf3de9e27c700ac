/*
 * Opens the SportGamesTv screen in the NOT_AUTH zone; execute builds the generated action with the
 * toolbar flags and navigates to it.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class SportGamesTvNavCmd(
    override val uniqueLabel: String = "SportGamesTv",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.sportGamesTvFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalSportGamesTvFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    /**
     * The default config here is built from 257 rather than the 1 used by the other commands
     * shown, so this screen starts with a different set of toolbar flags.
     */
    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(257)
    }
}
