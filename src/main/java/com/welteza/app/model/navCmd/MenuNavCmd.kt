/*
 * Opens the menu screen used when the bottom-menu layout is chosen. The command has no
 * screen-specific payload, so everything it sends is the shared MainNavCmdBundle built from its
 * constructor arguments.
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
import menu.MenuFragmentArgs
import app.navigation2.ActionGlobalMenuFragment
import app.navigation2.ActionGlobalMenuFragmentNoAnim

/**
 * The defaults differ from the match command: bottomMenuEntry is "MENU", the coupon is off, and
 * the toolbar uses ToolbarConfig()'s own defaults.
 */
class MenuNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "MENU",
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim, forceOther, menuItemKey, toolbarConfig = toolbarConfig, fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent, bottomMenuEntry = bottomMenuEntry, isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig, hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    /**
     * Declared NOT_AUTH, the same zone as MatchNavCmd.
     */
    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.menuFragment

    /**
     * The label is fixed, so every MenuNavCmd instance reports "Menu" whatever options it was
     * built with.
     */
    override val uniqueLabel: String = "Menu"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The fragment arguments hold only the shared bundle, the same value that both navigation
        // actions in executeWithMainActivity pass.
        return MenuFragmentArgs.Builder(
            bundle,
        ).build().toBundle()
    }

    override fun description(): String {
        return "This screen is used for navigating the app if the \"Bottom menu\" option is selected"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        navController.navigate(
            if (bundle.noAnim
            ) {
                ActionGlobalMenuFragmentNoAnim(bundle)
            } else {
                ActionGlobalMenuFragment(bundle)
            }
        )
    }
}
