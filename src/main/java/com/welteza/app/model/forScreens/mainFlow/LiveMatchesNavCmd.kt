/*
 * Describes a command that opens the live-matches screen, which has no screen arguments. Its
 * navigation differs from the line-sports command only in the action it uses.
 */
package com.welteza.app.model.forScreens.mainFlow

import com.welteza.app.model.navCmd.Zone
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

data class LiveMatchesNavCmd(
    override val uniqueLabel: String = "Live matches",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.liveMatchesFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // Only toolbarConfig.flags reach the action; args is not read.
        MobileNavigationDirections
            .actionGlobalLiveMatchesFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    /**
     * Returned only when args does not provide a toolbar config.
     */
    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(0)
    }
}
