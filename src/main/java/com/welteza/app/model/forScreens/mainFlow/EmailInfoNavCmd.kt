/*
 * Describes the e-mail settings destination as a navigation command. execute builds the global
 * action to that fragment, copies the toolbar flags onto it and passes it to the NavController.
 * createDefaultToolbarConfig supplies the config used when no other is given.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class EmailInfoNavCmd(
    override val uniqueLabel: String = "E-mail settings",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.emailInfoFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // The toolbar flags ride on the action itself, so they reach the destination as part of
        // this navigation.
        val directions = MobileNavigationDirections.actionGlobalEmailInfoFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
