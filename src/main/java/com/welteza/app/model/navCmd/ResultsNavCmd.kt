/*
 * Builds a navigation command that opens the results screen inside the main activity. The
 * constructor options are packed into a MainNavCmdBundle for MainNavCmd, while sportId is kept in
 * its own field. The command reports the results destination id, the NOT_AUTH zone and a label. It
 * offers two routes to the screen: createBundle turns the bundle plus sportId into fragment
 * arguments, and executeWithMainActivity navigates through a global action. Both routes set
 * sportId after the bundle, so the fragment gets the same value either way.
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
import app.navigation2.ActionGlobalResultsFragment
import app.navigation2.ActionGlobalResultsFragmentNoAnim
import app.nav.results.ResultsFragmentArgs

/**
 * noAnim, forceOther and menuItemKey are passed to MainNavCmdBundle by position, so their order
 * must match that constructor; the rest are passed by name. sportId defaults to -1 and reaches
 * both the arguments and the actions unchanged.
 */
class ResultsNavCmd(
    private val sportId: Int = -1,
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
    override val fragmentId: Int get() = R.id.resultsFragment
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String get() = "Results"

    override fun description(): String {
        // sportId shows up literally here, e.g. "-1" when the caller gave no sport.
        return "Matches results that can be filtered by day, with initial sportId = $sportId"
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The builder starts from the shared bundle, and sportId is then layered on, e.g.
        // ResultsNavCmd(sportId = 5) yields arguments carrying 5.
        return ResultsFragmentArgs.Builder(bundle)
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
        // noAnim selects the action variant: true picks ActionGlobalResultsFragmentNoAnim, false
        // picks ActionGlobalResultsFragment, and both get the same sportId.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalResultsFragmentNoAnim(bundle).setSportId(sportId)
            } else {
                ActionGlobalResultsFragment(bundle).setSportId(sportId)
            }
        )
    }

}
