/*
 * Defines the navigation command for R.id.liveFragment. Unlike the bundle-only commands, it also
 * carries a sportId. The constructor builds a MainNavCmdBundle for MainNavCmd and keeps sportId as
 * a property. createBundle, description and executeWithMainActivity each read sportId, so the
 * Bundle form, the text label and the navigation action all carry the same value.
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
import app.live.flow.LiveMatchesNavCmdArgs
import app.navigation2.ActionGlobalLiveFragmentNoAnim
import app.navigation2.LiveDirections

/**
 * sportId is the only constructor parameter stored as a property. The defaults here differ from
 * the sibling commands: bottomMenuEntry is "LIVE", and coupons, not-auth buttons and the FAB are
 * enabled.
 */
class LiveMatchesNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    isFabAllowed: Boolean = true,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "LIVE",
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
        isFabAllowed,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed
    )
) {
    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.liveFragment
    override val uniqueLabel: String = "Live matches"

    /**
     * With the default sportId of -1, this returns "With initial sportId = -1".
     */
    override fun description(): String {
        return "With initial sportId = $sportId"
    }

    /**
     * The bundle and sportId are packed together, so the Bundle keeps sportId alongside the shared
     * options.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val navCmdArgs = LiveMatchesNavCmdArgs(
            bundle,
            sportId,
        )
        return navCmdArgs.toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Each action is built with its no-argument constructor and then filled through setters.
        // Both branches set the bundle and sportId, so the destination gets the same values with
        // or without animation.
        val navDirections = when {
            bundle.noAnim -> {
                ActionGlobalLiveFragmentNoAnim().also {
                    it.setMainNavCmdBundle(bundle)
                    it.setSportId(sportId)
                }
            }
            else -> {
                LiveDirections().also {
                    it.setMainNavCmdBundle(bundle)
                    it.setSportId(sportId)
                }
            }
        }

        // The directions chosen by the when above are passed to one navigate call.
        navController.navigate(navDirections)
    }
}
