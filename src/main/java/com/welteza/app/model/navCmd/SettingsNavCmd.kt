/*
 * Navigates the main activity's NavController to the settings screen. Constructor options are
 * packed into a MainNavCmdBundle for the MainNavCmd base. The bundle's noAnim flag then picks
 * between the animated and non-animated global actions. createBundle turns a bundle into
 * SettingsFragmentArgs in Bundle form.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle

import androidx.navigation.NavController

import app.navigation2.ActionGlobalSettingsFragment
import app.navigation2.ActionGlobalSettingsFragmentNoAnim

import com.welteza.app.ui.settingsFlow.SettingsFragmentArgs

import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * The first three parameters go into MainNavCmdBundle by position and the rest by name. Because
 * noAnim and forceOther are both Boolean, swapping their order would still compile but mix up
 * their meaning.
 */
class SettingsNavCmd(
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

    override val fragmentId: Int = R.id.settingsFragment

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // noAnim true selects ActionGlobalSettingsFragmentNoAnim. Either action carries the whole
        // bundle as its argument.
        val navDirections = if (bundle.noAnim) {
            ActionGlobalSettingsFragmentNoAnim(bundle)
        } else {
            ActionGlobalSettingsFragment(bundle)
        }

        navController.navigate(navDirections)
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // Wraps the bundle in SettingsFragmentArgs and converts it to an Android Bundle.
        // executeWithMainActivity does not call this method, since it navigates through the action
        // classes instead.
        return SettingsFragmentArgs.Builder(bundle).build().toBundle()
    }

    override val uniqueLabel: String = "Settings screen"
}
