/*
 * Describes the change-password screen as a main-flow navigation command in the AUTH zone; execute
 * opens it through its global action, carrying the toolbar flags.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class ChangePasswordNavCmd(
    override val uniqueLabel: String = "Change password",
    override val fromBackStack: Boolean = false
): MainFlowNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH
    override val fragmentId: Int
        get() = R.id.changePasswordFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // The flags come from the toolbarConfig argument, which need not be the one
        // createDefaultToolbarConfig builds.
        navController.navigate(
            MobileNavigationDirections.actionGlobalChangePasswordFragment().setFlags(toolbarConfig.flags)
        )
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)
}
