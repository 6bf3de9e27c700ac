package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import app.navigation2.ActionGlobalDalvaZaFragment
import com.welteza.app.R
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class BestExpressNavCmd(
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
        // The screen reads its navigation bundle (DalvaZaFragment.getNavBundle), so the action
        // carries one with this command's toolbar config.
        navController.navigate(
            ActionGlobalDalvaZaFragment(
                MainNavCmdBundle(
                    noAnim = false, forceOther = false, menuItemKey = null, toolbarConfig = toolbarConfig,
                    fromBackStack = fromBackStack, scrollIfCurrent = false, bottomMenuEntry = null,
                    isCouponAllowed = false, initialColorConfig = null,
                    hideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA, isNotAuthButtonsAllowed = false,
                )
            )
        )
    }

    /**
     * Unlike the sibling commands, which default to ToolbarConfig(1), this screen's default
     * toolbar value is 257.
     */
    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(257)
}
