/*
 * Describes the e-mail change screen as a main-flow navigation command in the AUTH zone,
 * navigating through its global action with the flags of the toolbar configuration passed to
 * execute.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class ChangeEmailMainNavCmd(
    override val uniqueLabel: String = "E-mail (CHANGE)",
    override val fromBackStack: Boolean = false
): MainFlowNavCmd() {
    /**
     * zone and fragmentId are body getters, so data-class equality compares only uniqueLabel and
     * fromBackStack.
     */
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH
    override val fragmentId: Int
        get() = R.id.changeEmailFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            MobileNavigationDirections.actionGlobalChangeEmailFragment().setFlags(toolbarConfig.flags)
        )
    }

    override fun createDefaultToolbarConfig() = ToolbarConfig(1)
}
