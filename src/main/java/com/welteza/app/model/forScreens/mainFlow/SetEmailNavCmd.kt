/*
 * Opens the set-email screen in the AUTH zone: execute copies the toolbar flags into the generated
 * navigation action and hands it to the NavController, ignoring the activity and args.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * As a data class, equality and copy compare only uniqueLabel and fromBackStack, not zone or
 * fragmentId.
 */
data class SetEmailNavCmd(
    override val uniqueLabel: String = "E-mail (SET)",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val fragmentId: Int = R.id.setEmailFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalSetEmailFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
