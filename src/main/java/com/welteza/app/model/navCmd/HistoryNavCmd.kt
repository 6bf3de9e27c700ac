/*
 * Navigates to the bet history screen through the main activity's NavController. The constructor
 * packs every option into a single MainNavCmdBundle for MainNavCmd. The overrides turn such a
 * bundle either into a global navigation action or, through the generated HistoryFragmentArgs
 * builder, into fragment arguments.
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
import history.HistoryFragmentArgs
import app.navigation2.ActionGlobalHistoryFragment
import app.navigation2.ActionGlobalHistoryFragmentNoAnim

/**
 * By default the screen is the HISTORY bottom-menu entry, with coupons and not-authenticated
 * buttons turned off and UI_AND_DATA hiding. For example, HistoryNavCmd(noAnim = true) changes
 * only that one flag and leaves every other option at its default.
 */
class HistoryNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "HISTORY",
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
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

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.historyFragment

    override val uniqueLabel: String = "Bet history"

    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: MainNavCmdBundle, mainActivity: MainActivity, navController: NavController) {
        // When noAnim is true the NoAnim action is chosen, otherwise the animated one; both
        // actions carry the same bundle.
        navController.navigate(
            if (bundle.noAnim) ActionGlobalHistoryFragmentNoAnim(bundle)
            else ActionGlobalHistoryFragment(bundle)
        )
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle = HistoryFragmentArgs.Builder(bundle).build().toBundle()
}
