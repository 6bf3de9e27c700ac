/*
 * Navigation command for the language selection screen: execute copies the toolbar flags into the
 * global select-language action and hands it to the NavController, and the other members give
 * fixed metadata.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Data class equality and copy consider only the two constructor properties, uniqueLabel and
 * fromBackStack.
 */
data class SelectLanguageNavCmd(
    override val uniqueLabel: String = "Select language settings",
    override val fromBackStack: Boolean = false,
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.selectLanguageFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>,
    ) {
        // Neither mainActivity nor args is used; only the flags from toolbarConfig travel with the
        // navigation.
        MobileNavigationDirections.actionGlobalSelectLanguageFragment()
            .setFlags(toolbarConfig.flags)
            .let(navController::navigate)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
