package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.obrono.ui.MainNavCmdBundleArgs
import app.navigation2.ActionGlobalObroNoFragment
import app.navigation2.ActionGlobalObroNoFragmentNoAnim

/**
 * Moves MainActivity's NavController to the custom API sign screen. Every constructor argument is
 * packed into one MainNavCmdBundle, which is handed to MainNavCmd.
 */
class CustomApiSignNavCmd(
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
    isNotAuthButtonsAllowed: Boolean = false,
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.obroNoFragment

    override val uniqueLabel: String
        get() = "Custom platform & secret"

    /**
     * Same bundle as the navigation actions receive, wrapped in MainNavCmdBundleArgs for callers
     * that build the destination from a Bundle.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return MainNavCmdBundleArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // true selects the action without animation
        val directions = if (bundle.noAnim
        ) {
            // Both actions carry the identical bundle. Only the chosen action differs.
            ActionGlobalObroNoFragmentNoAnim(bundle)
        } else {
            ActionGlobalObroNoFragment(bundle)
        }
        // NavController.navigate throws IllegalArgumentException if the action is unknown to the
        // current graph.
        navController.navigate(directions)
    }
}
