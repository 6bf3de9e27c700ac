/*
 * Navigation command for the results screen: execute turns the toolbar config's flags into the
 * global results action and navigates to it, while zone, fragmentId, the default toolbar config
 * and description only supply fixed values.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Being a data class, equality, hashCode and copy cover only uniqueLabel and fromBackStack,
 * because zone and fragmentId are declared in the body.
 */
data class ResultsNavCmd(
    override val uniqueLabel: String = "Results",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.resultsFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // Only navController and toolbarConfig are read; setFlags returns the directions object,
        // so it can go straight into navigate.
        MobileNavigationDirections.actionGlobalResultsFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }

    override fun description(): String {
        return "Match results that can be filtered by day"
    }
}
