/*
 * Opens the bonus info screen for one bonus id and title within the main flow. execute receives a
 * ToolbarConfig and passes its flags to the destination together with the id and title. The
 * navigation is not marked as coming from the back stack.
 */
package com.welteza.app.model.forScreens.othersFlow

import androidx.navigation.NavController
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.mainFlow.MainFlowNavCmd
import com.welteza.app.ui.mainFlow.MainActivity

data class BonusInfoNavCmd(private val id: Int, private val title: String) : MainFlowNavCmd() {
    /**
     * The id is built into the label, so commands for different bonuses get distinct labels.
     */
    override val uniqueLabel: String = "BonusInfo screen (id = $id)"

    override val fromBackStack: Boolean = false
    override val zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.bonusInfoFragment

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(257)
    }

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // The destination's arguments come from the id, the title and the toolbar flags. A global
        // action is used, so the navigation works from whatever destination is current.
        val directions = MobileNavigationDirections.actionGlobalBonusInfoFragment()
            .setId(id)
            .setTitle(title)
            .setFlags(toolbarConfig.flags)

        navController.navigate(directions)
    }
}
