/*
 * Main-flow command for the not-authorised zone that opens the Euro Drive fragment through a
 * global navigation action.
 */
package com.welteza.app.model.forScreens

import com.welteza.app.model.navCmd.Zone
import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.forScreens.mainFlow.MainFlowNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class EuroDriveNavCmd(
    override val uniqueLabel: String = "Euro Drive",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {
    override val zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.euroDriveFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // setFlags is applied to the generated directions object before navigate, so the
        // destination receives toolbarConfig.flags; args is not read.
        MobileNavigationDirections.actionGlobalEuroDriveFragment().run {
            setFlags(toolbarConfig.flags)
        }.run {
            navController.navigate(this)
        }
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(257)
}
