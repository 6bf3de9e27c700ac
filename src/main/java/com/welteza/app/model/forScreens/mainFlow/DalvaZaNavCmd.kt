package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class DalvaZaNavCmd(
    override val uniqueLabel: String = "DalvaZa",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {
    /**
     * NOT_AUTH zone, same as Appearance, while the account commands use AUTH.
     */
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int get() = R.id.dalvaZaFragment


    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            MobileNavigationDirections.actionGlobalDalvaZaFragment().setFlags(toolbarConfig.flags)
        )
    }

    /**
     * Unlike the sibling commands, which default to ToolbarConfig(1), this screen's default
     * toolbar value is 257.
     */
    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(257)
}
