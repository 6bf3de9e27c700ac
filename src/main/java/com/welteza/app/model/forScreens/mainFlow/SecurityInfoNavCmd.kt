/*
 * Navigation command for the security settings screen, the only one of these in the AUTH zone:
 * execute passes the toolbar flags into the global security-info action and navigates.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class SecurityInfoNavCmd(
    override val uniqueLabel: String = "Security settings",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {

    /**
     * AUTH here, while the results, screens, technical information and language commands all use
     * NOT_AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val fragmentId: Int = R.id.securityInfoFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // The action is global, so it can be taken from any current destination in the graph.
        MobileNavigationDirections.actionGlobalSecurityInfoFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
