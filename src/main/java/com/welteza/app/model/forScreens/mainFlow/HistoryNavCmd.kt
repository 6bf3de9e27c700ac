/*
 * Describes the bet history destination as a navigation command in the NOT_AUTH zone. execute
 * attaches the toolbar flags to the global action and navigates, and createDefaultToolbarConfig
 * gives the config used otherwise.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Because this is a data class, equality and hashing come only from uniqueLabel and fromBackStack,
 * since zone and fragmentId are declared in the body.
 */
data class HistoryNavCmd(
    override val uniqueLabel: String = "Bet history",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.historyFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalHistoryFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
