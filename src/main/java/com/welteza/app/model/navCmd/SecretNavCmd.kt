/*
 * Describes how to navigate to the destination labelled "Technical information". The constructor
 * options are packed into a MainNavCmdBundle for MainNavCmd, and this class keeps no fields of its
 * own. createBundle wraps that bundle through SecretNavCmdArgs. executeWithMainActivity navigates
 * with the NavController and picks the no-animation action when bundle.noAnim is true.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalSecretFragment
import app.navigation2.SecretFragmentNoAnimAction
import app.ui.checkPassword.SecretNavCmdArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Every parameter only feeds the MainNavCmdBundle. The default toolbarConfig is
 * ToolbarConfig(true, true), the same as SearchMatchesNavCmd and unlike the security and language
 * commands.
 */
class SecretNavCmd(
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

    override val uniqueLabel = "Technical information"
    override val fragmentId: Int = R.id.secretFragment
    override val zone: Zone = Zone.NOT_AUTH

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The Bundle carries only the MainNavCmdBundle, because this command holds no
        // destination-specific values.
        return SecretNavCmdArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // The choice depends only on bundle.noAnim: true gives SecretFragmentNoAnimAction and
        // false gives ActionGlobalSecretFragment.
        navController.navigate(
            if (bundle.noAnim) SecretFragmentNoAnimAction(bundle)
            else ActionGlobalSecretFragment(bundle)
        )
    }
}
