/*
 * Opens the match screen for one match id with optional metadata, in the unauthenticated zone.
 * When skipIfOpened is set, execute first checks whether the current destination is already the
 * match screen. In that case it looks for a MatchFragment among the activity's fragments and the
 * direct children of any NavHostFragment. If that fragment shows the same id, nothing happens;
 * otherwise a global action carrying id, metadata and the toolbar flags is navigated to.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchType
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.util.fragmentManager

data class MatchNavCmd(
    private val matchId: Long,
    private val matchMeta: MatchMeta?,
    private val skipIfOpened: Boolean = false,
    override val uniqueLabel: String = "Match (type = ${matchMeta?.matchType}, id = $matchId)",
    override val fromBackStack: Boolean = false
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.matchFragment

    override fun description(): String {
        // A null matchMeta and any type other than the three listed fall through to the
        // unknown-type text.
        return when (matchMeta?.matchType) {
            MatchType.LIVE -> "Try open live stakes for match with id = $matchId"
            MatchType.LINE -> "Try open line stakes for match with id = $matchId"
            MatchType.RESULTS -> "Try open match results with id = $matchId"
            else -> "Try open match (unknown type) with id = $matchId"
        }
    }

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {
        // Without this flag the screen is always pushed again, even for the match already on
        // screen.
        if (skipIfOpened) {
            // The last match fragment found, top-level or inside a nav host, wins
            val matchFrag = navController
                .currentDestination?.id
                ?.takeIf { it == fragmentId }
                ?.let {
                    mainActivity.fragmentManager()?.fragments
                        ?.fold(mutableListOf<MatchFragment>()) { list, fragment ->
                            when (fragment) {
                                is MatchFragment -> {
                                    list.add(fragment)
                                }
                                is NavHostFragment -> {
                                    // Only the nav host's direct children are scanned, so a
                                    // MatchFragment nested any deeper is not found.
                                    fragment.fragmentManager()?.fragments?.forEach {
                                        if (it is MatchFragment) {
                                            list.add(it)
                                        }
                                    }
                                }
                            }
                            list
                        }?.lastOrNull()
                }

            // If the destination differs or no fragment is found, matchFrag is null and the check
            // fails, so navigation goes on. For example, with id 42 already shown a command for 42
            // returns here, while one for 43 navigates.
            if (matchFrag?.matchId() == matchId) return
        }

        // The flags come from the caller's toolbarConfig, which may differ from
        // createDefaultToolbarConfig.
        val action = MobileNavigationDirections.actionGlobalMatchFragment(matchId, matchMeta)
            .setFlags(toolbarConfig.flags)

        navController.navigate(action)
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig = ToolbarConfig(1)
}
