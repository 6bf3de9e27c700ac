/*
 * Opens the fast bet settings screen in the main activity's navigation graph, in the NOT_AUTH
 * zone. The constructor flags travel in one MainNavCmdBundle. executeWithMainActivity wraps that
 * bundle in a generated direction and navigates. createBundle wraps it in
 * LansaVoSettingsFragmentArgs for the destination named by fragmentId. Because both paths start
 * from the same bundle, the fragment gets the same arguments either way.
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
import directions.FastBetSettingsDirection
import directions.FastBetSettingsGlobalDirection
import fastbetsettings.LansaVoSettingsFragmentArgs

/**
 * All constructor parameters are packed into one MainNavCmdBundle. The defaults are
 * toolbarConfig(false, true, false) and UI_AND_DATA, with coupon and not-auth buttons off.
 */
class FastBetSettingsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true, false),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Fast Bet settings"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        val navDirections = when {
            // The other commands use NoAnim and Global action pairs, but here the no-animation
            // branch takes FastBetSettingsDirection and the animated branch takes
            // FastBetSettingsGlobalDirection. For example, noAnim = true yields
            // FastBetSettingsDirection(bundle).
            bundle.noAnim -> FastBetSettingsDirection(bundle)
            else -> FastBetSettingsGlobalDirection(bundle)
        }

        // No NavOptions are passed, so the options defined on the chosen action apply.
        navController.navigate(navDirections)
    }

    override val fragmentId: Int
        get() = R.id.lansaVoSettingsFragment

    /**
     * The fragment arguments are built from the same MainNavCmdBundle that the navigation
     * directions receive.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The Builder takes the bundle as its one required value, and toBundle() then writes those
        // args into an Android Bundle.
        return LansaVoSettingsFragmentArgs.Builder(bundle).build().toBundle()
    }
}
