/*
 * Defines a navigation command that opens the web view screen for a given url. execute builds the
 * global web view action from url, adds the title resource id and the flags of the ToolbarConfig
 * it receives, then passes the action to the NavController.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * url may be null and is passed into the action as it is. titleResId defaults to 0 when no title
 * resource is given.
 */
data class WebViewNavCmd(
    override val uniqueLabel: String = "WebScreen",
    override val fromBackStack: Boolean = false,

    val url: String?,
    val titleResId: Int = 0
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With url = $url"
    }

    override val fragmentId: Int
        get() = R.id.webViewFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // Title and flags travel as action arguments, so the destination receives them together
        // with the url.
        val action = MobileNavigationDirections.actionGlobalWebViewFragment(url)
            .setTitleResId(titleResId)
            .setFlags(toolbarConfig.flags)

        navController.navigate(action)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        // The default toolbar is built from the fixed value 273, the same value
        // WithdrawalWebNavCmd uses.
        return ToolbarConfig(273)
    }

}
