/*
 * Builds a navigation command that opens the rules screen inside the main activity. All
 * constructor options go into a MainNavCmdBundle handed to MainNavCmd. The command carries no data
 * of its own, so both createBundle and executeWithMainActivity use only that bundle. createBundle
 * produces fragment arguments, and executeWithMainActivity navigates with an action chosen by the
 * bundle's noAnim flag.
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
import app.navigation2.ActionGlobalRulesFragmentNoAnim
import app.navigation2.RulesDirections
import com.welteza.app.ui.rulesFlow.RulesFragmentArgs

/**
 * forceOther comes before noAnim in this constructor, but noAnim goes first into the bundle. A
 * positional call like RulesNavCmd(true) therefore sets forceOther, not noAnim. The toolbar
 * default is ToolbarConfig(true, true), unlike the single-argument default in ResultsNavCmd.
 */
class RulesNavCmd(
    forceOther: Boolean = false,
    noAnim: Boolean = false,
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
    override val fragmentId: Int get() = R.id.rulesFragment
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String get() = "Rules screen"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The arguments hold only the shared bundle, since this screen has no extra parameters.
        return RulesFragmentArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // When noAnim is true, ActionGlobalRulesFragmentNoAnim is used; otherwise RulesDirections
        // builds the animated navigation from the same bundle.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalRulesFragmentNoAnim(bundle)
            } else {
                RulesDirections(bundle)
            }
        )
    }
}
