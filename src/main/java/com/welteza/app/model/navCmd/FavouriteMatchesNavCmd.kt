package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import quarenix.FavouriteMatchesArgs
import app.navigation2.ActionGlobalQuareNixFragment
import app.navigation2.ActionGlobalQuareNixFragmentNoAnim

/**
 * Opens the favourite matches screen. sportId defaults to -1, and that value is passed unchanged
 * to both the navigation action and the saved bundle.
 */
class FavouriteMatchesNavCmd(
    private val sportId: Int = -1,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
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

    override val fragmentId: Int
        get() = R.id.quareNixFragment

    override val uniqueLabel = "Favourite matches screen"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {

        // noAnim selects between two action variants. Both receive the same bundle and sportId, so
        // only the transition differs.
        val directions = if (bundle.noAnim) {
            ActionGlobalQuareNixFragmentNoAnim(bundle).setSportId(sportId)
        } else {
            ActionGlobalQuareNixFragment(bundle).setSportId(sportId)
        }
        navController.navigate(directions)
    }

    /**
     * The keys "mainNavCmdBundle" and "sportId" must match what FavouriteMatchesArgs reads.
     * Renaming either here without changing it there loses that value when the screen is rebuilt.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return FavouriteMatchesArgs(
            hashMapOf<String, Any>().also {
                it["mainNavCmdBundle"] = bundle
                it["sportId"] = sportId
            }
        ).toBundle()
    }
}
