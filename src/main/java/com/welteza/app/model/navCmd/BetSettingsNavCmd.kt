/*
 * Packs the constructor options into one MainNavCmdBundle for MainNavCmd and moves MainActivity's
 * NavController to the bet settings destination. createBundle turns that bundle into destination
 * arguments through the generated BetSettingsFragmentArgs builder. executeWithMainActivity hands
 * the same bundle to a global action, so both routes give the destination the same fields.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import betsettings.BetSettingsFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalBetSettingsFragment

/**
 * Command that opens the bet settings screen, built like CoefficientsSettingsNavCmd. The graph has
 * a single action for it, so noAnim does not change the transition.
 */
class BetSettingsNavCmd(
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
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    MainNavCmdBundle(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {
    override val fragmentId = R.id.betSettingsFragment
    /**
     * NOT_AUTH, unlike the AUTH zone of the change password and bet error commands.
     */
    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Bet settings"

    /**
     * Goes through the Builder, where ConfigureSportsNavCmd calls the args constructor instead.
     * Both end in toBundle().
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle =
        BetSettingsFragmentArgs.Builder(bundle).build().toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // The bundle goes in as given, so defaults such as ToolbarConfig(true) and a false
        // isCouponAllowed reach the destination through it.
        navController.navigate(ActionGlobalBetSettingsFragment(bundle))
    }
}
