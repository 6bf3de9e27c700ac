/*
 * Describes the appearance settings screen as a main-flow navigation command: its NOT_AUTH zone,
 * destination fragment, default toolbar configuration and a user-facing description, with execute
 * navigating there by one global action.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class AppearanceNavCmd(
    override val uniqueLabel: String = "Appearance settings",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int get() = R.id.appearanceFragment


    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // The flags of the toolbarConfig passed in, not the default one, travel as the action's
        // argument.
        navController.navigate(
            MobileNavigationDirections.actionGlobalAppearanceFragment().setFlags(toolbarConfig.flags)
        )
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)

    override fun description(): String = "Change here settings such as: theme, components, navigation type"
}
