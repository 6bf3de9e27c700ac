/*
 * Defines the navigation command for the R.id.linkTvFragment destination. The constructor options
 * are packed into one MainNavCmdBundle and passed to MainNavCmd. createBundle turns a bundle into
 * an Android Bundle through LinkTvNavCmdArgs. executeWithMainActivity navigates with one of two
 * generated actions, chosen by the bundle's noAnim flag.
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
import linkTv.LinkTvNavCmdArgs
import app.navigation2.ActionGlobalLinkTvFragment
import app.navigation2.LinkTvFragmentNoAnimAction

/**
 * Every option is passed to MainNavCmdBundle by name, so the order here does not have to match the
 * bundle's parameter order. None of these parameters is kept as a property; they reach the
 * overrides only through the bundle.
 */
class LinkTvNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry:String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    /**
     * Unlike the other NOT_AUTH commands alongside it, this one declares the AUTH zone.
     */
    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.linkTvFragment

    override val uniqueLabel: String = "Link TV"

    /**
     * Navigation goes through the navController argument; mainActivity is not touched here.
     */
    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: MainNavCmdBundle, mainActivity: MainActivity, navController: NavController) {
        when {
            // Both actions receive the same bundle, so noAnim alone decides which generated action
            // is used.
            bundle.noAnim -> navController.navigate(LinkTvFragmentNoAnimAction(bundle))
            else -> navController.navigate(ActionGlobalLinkTvFragment(bundle))
        }
    }

    /**
     * Works only from the bundle it is given, not from any state stored in this command.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val navCmdArguments = LinkTvNavCmdArgs(bundle)

        return navCmdArguments.toBundle()
    }
}
