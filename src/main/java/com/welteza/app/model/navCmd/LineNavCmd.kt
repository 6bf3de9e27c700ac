/*
 * Navigates to the line screen for a sportId, forwarding the shared main-screen options through a
 * MainNavCmdBundle built from the constructor. createBundle turns that bundle plus sportId into
 * LineFragmentArgs, while executeWithMainActivity picks the animated or no-animation global action
 * and sets the same sportId, so both paths must stay in step when arguments are added.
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

import line.LineFragmentArgs

import app.navigation2.ActionGlobalLineFragment
import app.navigation2.ActionGlobalLineFragmentNoAnim

class LineNavCmd(

    private val sportId: Int = -1,

    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    isFabAllowed: Boolean = true,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "LINE",
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
        isFabAllowed,
        scrollIfCurrent = scrollIfCurrent,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy =  hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone: Zone = Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.lineFragment

    override val uniqueLabel: String
        get() = "Line"

    override fun description(): String = "With sportId = $sportId"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return LineFragmentArgs.Builder(bundle)
            .setSportId(sportId)
            .build()
            .toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // noAnim true selects ActionGlobalLineFragmentNoAnim and false selects
        // ActionGlobalLineFragment; either action receives the whole bundle.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalLineFragmentNoAnim(bundle).setSportId(sportId)
            } else {
                ActionGlobalLineFragment(bundle).setSportId(sportId)
            }
        )
    }
}
