/*
 * Opens the match screen for one match. The constructor folds the shared navigation options into a
 * MainNavCmdBundle for the superclass, while the match, its id, the source screen and the chain
 * stay in private fields. Both createBundle and executeWithMainActivity wrap those fields in a
 * MatchScreenBundle next to the shared bundle, so the fragment arguments and the navigation action
 * carry the same data. isContentTheSame lets an already open match screen be reused only when
 * skipIfOpened was requested.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.MatchChain
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.welnoRix.MatchFragment
import app.navigation2.ActionGlobalMatchFragment
import app.navigation2.MatchFragmentNoAnimAction
import com.welteza.app.ui.welnoRix.MatchFragmentArgs
import app.drive.Match
import com.welteza.app.model.MatchType

class MatchNavCmd(
    private val match: Match?,
    private val matchId: Long,
    private val fromScreen: Screen,
    private val matchChain: MatchChain,
    private val skipIfOpened: Boolean = false,
    override val uniqueLabel: String = "Match (type = ${match?.type}, id = $matchId)",
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true, false),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    // the coupon is not offered on the results screen
    isCouponAllowed: Boolean = when (match?.type) {
        /**
         * A missing match counts as allowed. This when has no else, so a new MatchType value will
         * not compile until it gets a branch here and in description.
         */
        MatchType.LINE, MatchType.LIVE, null -> true
        MatchType.RESULTS -> false
    },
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

    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.matchFragment


    override fun createBundle(bundle: MainNavCmdBundle): Bundle {

        // The MatchScreenBundle is built from the same four fields that executeWithMainActivity
        // passes to either action, so both routes deliver identical screen data.
        return MatchFragmentArgs.Builder(
            MatchScreenBundle(match, matchId, fromScreen, matchChain),

            bundle,
        ).build().toBundle()
    }

    override fun description(): String {
        return when (match?.type) {
            MatchType.LINE -> "Try open line stakes for match with id = "
            MatchType.LIVE -> "Try open live stakes for match with id = "
            MatchType.RESULTS -> "Try open match results with id = "
            null -> "Try open match (unknown type) with id = "
        } + matchId + "skipIfOpened = $skipIfOpened"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        navController.navigate(
            if (bundle.noAnim
            ) {
                MatchFragmentNoAnimAction(MatchScreenBundle(match, matchId, fromScreen, matchChain), bundle)
            } else {
                ActionGlobalMatchFragment(MatchScreenBundle(match, matchId, fromScreen, matchChain), bundle)
            }
        )
    }

    override fun isContentTheSame(currentFragment: Fragment): Boolean {
        if (currentFragment !is MatchFragment) return false

        // True only when skipIfOpened is set and the open fragment shows the same id. For example,
        // matchId 42 against an open screen for 42 gives true and against 7 gives false. With
        // skipIfOpened false the result is always false.
        return skipIfOpened && currentFragment.viewModel.matchScreenBundle.matchId == matchId
    }
}
