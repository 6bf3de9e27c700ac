/*
 * Describes the all-accounts balance screen as a main-flow navigation command in the AUTH zone,
 * whose execute chooses between two global actions and passes the toolbar flags to the chosen one.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * fromBackStack has no default here, so every caller must supply it; backToRoot, as a constructor
 * property, takes part in data-class equality.
 */
data class BalanceNavCmd(
    override val uniqueLabel: String = "Balance (all accounts)",
    override val fromBackStack: Boolean,
    private val backToRoot: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone get() = NavCmd.Zone.AUTH

    override val fragmentId: Int get() = R.id.balanceFragment


    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // backToRoot = true selects actionGlobalBalanceFragmentBackToRoot; the default false
        // selects actionGlobalBalanceFragment.
        val directions: NavDirections = if (backToRoot){
            MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot().setFlags(toolbarConfig.flags)
        }else{
            MobileNavigationDirections.actionGlobalBalanceFragment().setFlags(toolbarConfig.flags)
        }
        navController.navigate(directions)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)
}
