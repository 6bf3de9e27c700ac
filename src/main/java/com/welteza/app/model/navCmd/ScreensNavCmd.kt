/*
 * Builds a navigation command that opens the screens destination inside the main activity. All
 * constructor options go into a MainNavCmdBundle handed to MainNavCmd. createBundle builds
 * fragment arguments through LinksNavCmdArgs, and executeWithMainActivity navigates with an
 * animated or non-animated global action depending on the bundle. No data besides the bundle
 * travels with the command.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalScreensFragment
import app.navigation2.ActionGlobalScreensFragmentNoAnim
import app.screens.search.LinksNavCmdArgs

/**
 * noAnim, forceOther and menuItemKey are passed to the bundle by position, in the same order as
 * these parameters. The toolbar default is ToolbarConfig(true, true), as in RulesNavCmd.
 */
class ScreensNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.screensFragment
    override val uniqueLabel: String get() = "Screens"

    override fun description(): String {
        // A fixed string that carries no per-instance data, unlike the results command's
        // description.
        return "Most likely you are already on this screen"
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The arguments for this destination come from LinksNavCmdArgs rather than a class named
        // after the screen. Any change to the fragment's arguments must therefore go through that
        // builder.
        return LinksNavCmdArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // noAnim true selects ActionGlobalScreensFragmentNoAnim and false selects
        // ActionGlobalScreensFragment; both receive the same bundle.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalScreensFragmentNoAnim(bundle)
            } else {
                ActionGlobalScreensFragment(bundle)
            }
        )
    }
}
