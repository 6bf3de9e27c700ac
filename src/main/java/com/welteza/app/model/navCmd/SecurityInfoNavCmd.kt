/*
 * Describes how to navigate to the destination labelled "Security settings". The constructor
 * options are packed into a MainNavCmdBundle for MainNavCmd, and this class keeps no fields of its
 * own. createBundle wraps that bundle through SecurityInfoNavCmdArgs. executeWithMainActivity
 * navigates with the NavController and chooses the no-animation action when bundle.noAnim is true.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalSecurityInfoFragment
import app.navigation2.ActionGlobalSecurityInfoFragmentNoAnim
import app.securityinfo.SecurityInfoNavCmdArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * The default toolbarConfig is ToolbarConfig(false, true), which differs in its first flag from
 * the search and secret commands. Callers may override it.
 */
class SecurityInfoNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(false, true),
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

    override val uniqueLabel = "Security settings"
    override val fragmentId: Int = R.id.securityInfoFragment
    /**
     * This is the only command here declared in Zone.AUTH; the other three use Zone.NOT_AUTH.
     */
    override val zone: Zone = Zone.AUTH

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return SecurityInfoNavCmdArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Both actions receive the same bundle, and bundle.noAnim alone decides which action is
        // passed to navigate.
        navController.navigate(
            if (bundle.noAnim) ActionGlobalSecurityInfoFragmentNoAnim(bundle)
            else ActionGlobalSecurityInfoFragment(bundle)
        )
    }
}
