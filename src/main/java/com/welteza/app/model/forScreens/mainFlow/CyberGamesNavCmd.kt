/*
 * Navigation command that opens the cyber games screen through a global navigation action,
 * carrying the toolbar flags as its argument. It is marked for the unauthenticated zone and has no
 * user check before navigating.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class CyberGamesNavCmd(override val uniqueLabel: String = "CyberGames",
                            /** Set false by default **/
                            override val fromBackStack: Boolean = false) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.cyberGamesFragment

    override fun execute(mainActivity: MainActivity,
                         navController: NavController,
                         toolbarConfig: ToolbarConfig,
                         args: Map<String, Any?>) {
        // The flags come from the toolbarConfig handed to execute, which may differ from the
        // defaults built below; the args map is not read.
        val fragment = MobileNavigationDirections.actionGlobalCyberGamesFragment()
                .setFlags(
                        toolbarConfig.flags
                )
        navController.navigate(fragment)
    }

    override fun createDefaultToolbarConfig() = ToolbarConfig(
            flags = 257
    )
}
