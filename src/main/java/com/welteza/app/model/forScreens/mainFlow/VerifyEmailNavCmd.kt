/*
 * Opens the verify-email screen in the AUTH zone, passing the toolbar flags into the generated
 * navigation action and navigating with the given NavController.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class VerifyEmailNavCmd(
    override val uniqueLabel: String = "E-mail (VERIFY)",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    /**
     * AUTH groups this screen with SetEmailNavCmd, while the settings and SportGamesTv commands
     * use NOT_AUTH.
     */
    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val fragmentId: Int = R.id.verifyEmailFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        val directions = MobileNavigationDirections.actionGlobalVerifyEmailFragment()
            .setFlags(toolbarConfig.flags)

        // NavController.navigate must run on the main thread, so execute has to be called from
        // there.
        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
