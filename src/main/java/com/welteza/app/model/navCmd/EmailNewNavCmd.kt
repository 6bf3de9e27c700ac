/*
 * Opens the new-email screen from the main activity. The constructor packs its flags into one
 * MainNavCmdBundle handed to MainNavCmd. Both createBundle and executeWithMainActivity read from
 * that bundle. createBundle turns it into fragment arguments through EmailNewNavCmdArgs, and
 * executeWithMainActivity navigates with a global action built from it. Unless the caller
 * overrides it, the toolbar is ToolbarConfig(true, true).
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation2.ActionGlobalEmailNewFragment
import app.navigation2.ActionGlobalEmailNewFragmentNoAnim
import app.ui.emailflow.EmailNewNavCmdArgs
import com.welteza.app.ui.mainFlow.MainActivity

class EmailNewNavCmd(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    /**
     * Destination id of the new-email fragment in the navigation graph.
     */
    override val fragmentId: Int = R.id.emailNewFragment

    /**
     * Fixed label, identical for every instance whatever the constructor arguments.
     */
    override val uniqueLabel: String = "E-mail. New"

    override val zone = NavCmd.Zone.AUTH

    /**
     * Converts the stored MainNavCmdBundle into an Android Bundle through the generated args
     * builder; it does not navigate.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val args = EmailNewNavCmdArgs.Builder(bundle).build()
        return args.toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        val action = if (bundle.noAnim) {
            ActionGlobalEmailNewFragmentNoAnim(bundle)
        } else {
            ActionGlobalEmailNewFragment(bundle)
        }
        // The args map and mainActivity are unused here; navigation goes only through
        // navController, with the arguments the action carries.
        navController.navigate(action)
    }
}
