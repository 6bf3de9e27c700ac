/*
 * Describes how to navigate to the search-matches destination. The constructor options go into a
 * MainNavCmdBundle for MainNavCmd, while the screen and isInitialColorConfigAlways are kept as
 * fields. createBundle turns these into an argument Bundle through SearchMatchesArgs.
 * executeWithMainActivity navigates with the NavController and chooses the animated or
 * no-animation action from bundle.noAnim.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalSearchMatchesFragment
import app.navigation2.ActionGlobalSearchMatchesFragmentNoAnim
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import searchmatches.SearchMatchesArgs

/**
 * screen may be null, and it is only resolved later, when the command builds its bundle or
 * executes.
 */
class SearchMatchesNavCmd(
    private val screen: Screen?,
    private val isInitialColorConfigAlways: Boolean,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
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

    override val uniqueLabel = "Search matches"
    override val fragmentId: Int = R.id.searchMatchesFragment
    override val zone: Zone = Zone.NOT_AUTH

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // This path has no args map to check, so a null screen goes straight to
        // Screen.LIVE_MATCHES.
        return SearchMatchesArgs.Builder(
            screen ?: Screen.LIVE_MATCHES,
            isInitialColorConfigAlways,
            bundle
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // The constructor screen takes priority. Otherwise args["screen_key"] is used if it is a
        // Screen, and a missing key or a value of another type falls back to LIVE_MATCHES. For
        // example, with screen = null and args = {"screen_key" to "x"}, the safe cast yields null,
        // so the result is LIVE_MATCHES.
        val screen: Screen = screen ?: (args["screen_key"] as? Screen ?: Screen.LIVE_MATCHES)
        // Both actions get the same three arguments; only the chosen action differs.
        navController.navigate(
            if (bundle.noAnim) {
                ActionGlobalSearchMatchesFragmentNoAnim(
                    screen,
                    isInitialColorConfigAlways,
                    bundle
                )
            } else {
                ActionGlobalSearchMatchesFragment(
                    screen,
                    isInitialColorConfigAlways,
                    bundle
                )
            }
        )
    }
}
