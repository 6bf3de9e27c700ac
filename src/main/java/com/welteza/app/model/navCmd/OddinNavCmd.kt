/*
 * Navigates to the Oddin screen, which is in the not-auth zone, unlike the notification commands.
 * The constructor only gathers display options into the MainNavCmdBundle given to MainNavCmd. That
 * bundle is the only argument used, both for the fragment's Android Bundle in createBundle and for
 * the navigation directions built in executeWithMainActivity.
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
import app.navigation2.ActionGlobalOddinFragmentNoAnim
import app.navigation2.OddinDirections
import app.lantero.OddinArgs

class OddinNavCmd(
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
    mainNavCmdBundle = MainNavCmdBundle(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
){
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Oddin"

    override val fragmentId: Int
        get() = R.id.oddinFragment

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // No Oddin-specific data is added, so the arguments are exactly the MainNavCmdBundle.
        return OddinArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // When noAnim is true, the NoAnim global action is used. When it is false, the command
        // uses OddinDirections, a route type named differently from the animated actions used by
        // the notifications command.
        val navDirections = if (bundle.noAnim) {
            ActionGlobalOddinFragmentNoAnim(bundle)
        } else {
            OddinDirections(bundle)
        }
        navController.navigate(navDirections)
    }
}
