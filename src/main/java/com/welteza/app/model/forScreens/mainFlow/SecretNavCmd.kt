/*
 * Navigation command for the technical information screen: execute puts the toolbar flags into the
 * global secret-fragment action and navigates. No description override appears here, so that text
 * comes from MainFlowNavCmd.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Equality and copy depend only on uniqueLabel and fromBackStack.
 */
data class SecretNavCmd(
    override val uniqueLabel: String = "Technical information",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.secretFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // mainActivity and args are not read, so any args map is ignored for this destination.
        MobileNavigationDirections.actionGlobalSecretFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(257)
    }
}
