package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Navigation command for the sports filter screen. Its zone is NOT_AUTH, so it can be opened
 * without a logged-in user.
 */
data class ConfigureSportsNavCmd(override val uniqueLabel: String = "Sport list filtering",
                                 /** Set false by default **/
                                 override val fromBackStack: Boolean = false) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "The list of sports for the Line is filtered here (most likely the list will be empty)"

    override val fragmentId: Int = R.id.velriTixFragment

    override fun execute(mainActivity: MainActivity,
                         navController: NavController,
                         toolbarConfig: ToolbarConfig,
                         args: Map<String, Any?>) {
        // Flags come from the toolbarConfig argument, so a config supplied by the caller takes the
        // place of createDefaultToolbarConfig.
        val fragment = MobileNavigationDirections.actionGlobalVelriTixFragment()
                .setFlags(
                        toolbarConfig.flags
                )
        navController.navigate(fragment)
    }

    override fun createDefaultToolbarConfig() = ToolbarConfig(
            flags = 1
    )
}
