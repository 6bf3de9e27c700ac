/*
 * Describes the rules screen as a main-flow destination: fragmentId names the rules fragment, and
 * execute navigates there through a global action. The toolbar flags from the config passed in are
 * sent with that action as an argument, so the screen gets whatever config the caller supplies.
 */
package com.welteza.app.model.forScreens.othersFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.mainFlow.MainFlowNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class RulesNavCmd(
    override val uniqueLabel: String = "Rules",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.rulesFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val direction = MobileNavigationDirections
            .actionGlobalRulesFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(direction)
    }

    /**
     * Builds the default toolbar config from a fixed flag value, which is passed through
     * unchanged.
     */
    override fun createDefaultToolbarConfig() =
        ToolbarConfig(257)
}
