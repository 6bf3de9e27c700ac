/*
 * Opens the promotions screen in the unauthenticated zone through a global action without
 * arguments, applying the caller's toolbar flags. No description override is shown here, so the
 * text comes from MainFlowNavCmd.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class PromotionsNavCmd(
    override val uniqueLabel: String = "Promotions",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.promotionsFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // Every execution navigates; nothing checks whether promotions is already the current
        // destination.
        val action = MobileNavigationDirections.actionGlobalPromotionsFragment()
            .setFlags(toolbarConfig.flags)

        navController.navigate(action)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)
}
