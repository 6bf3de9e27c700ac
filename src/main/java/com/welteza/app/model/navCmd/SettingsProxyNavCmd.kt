/*
 * Works the same way as the settings command but targets the proxy settings screen. Constructor
 * options become a MainNavCmdBundle, noAnim chooses which global action to navigate with, and
 * createBundle yields SettingsProxyFragmentArgs as a Bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle

import androidx.navigation.NavController

import app.navigation2.ActionGlobalSettingsProxyFragment
import app.navigation2.ActionGlobalSettingsProxyFragmentNoAnim

import com.welteza.app.ui.proxyFlow.SettingsProxyFragmentArgs

import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * With no arguments, the command navigates with animation, a ToolbarConfig(true) toolbar and
 * HideOrdinarStrategy.UI_AND_DATA. All remaining flags default to false or null.
 */
class SettingsProxyNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(MainNavCmdBundle(noAnim, forceOther, menuItemKey, toolbarConfig = toolbarConfig, fromBackStack = fromBackStack, scrollIfCurrent = scrollIfCurrent, bottomMenuEntry = bottomMenuEntry, isCouponAllowed = isCouponAllowed, initialColorConfig = initialColorConfig, hideOrdinarStrategy = hideOrdinarStrategy, isNotAuthButtonsAllowed = isNotAuthButtonsAllowed)) {

    override val fragmentId: Int = R.id.settingsProxyFragment

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // The choice reads the bundle passed in as a parameter, not the constructor argument, so
        // the animation follows whatever bundle the caller supplies.
        val navDirections = if (bundle.noAnim) {
            ActionGlobalSettingsProxyFragmentNoAnim(bundle)
        } else {
            ActionGlobalSettingsProxyFragment(bundle)
        }

        navController.navigate(navDirections)
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // Uses the proxy fragment's own Args class, which matches fragmentId settingsProxyFragment
        // rather than the plain settings screen.
        return SettingsProxyFragmentArgs.Builder(bundle).build().toBundle()
    }

    /**
     * This fixed label is distinct from the "Settings screen" label of SettingsNavCmd.
     */
    override val uniqueLabel: String = "Proxy settings"
}
