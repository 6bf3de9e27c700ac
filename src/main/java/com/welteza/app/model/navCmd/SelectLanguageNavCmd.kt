/*
 * Describes how to navigate to the destination labelled "Select language settings". The
 * constructor options are packed into a MainNavCmdBundle for MainNavCmd, and this class keeps no
 * fields of its own. createBundle wraps that bundle through SelectLanguageNavCmdArgs.
 * executeWithMainActivity navigates with the NavController and picks the no-animation action when
 * bundle.noAnim is true.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalSelectLanguageFragment
import app.navigation2.ActionGlobalSelectLanguageFragmentNoAnim
import app.selectlanguage.SelectLanguageNavCmdArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * This class shares the ToolbarConfig(false, true) default with SecurityInfoNavCmd. Callers may
 * override it or any other option, and every option goes only into the MainNavCmdBundle.
 */
class SelectLanguageNavCmd(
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

    override val uniqueLabel = "Select language settings"
    override val fragmentId: Int = R.id.selectLanguageFragment
    /**
     * The zone is NOT_AUTH, as for the search and secret commands, unlike the AUTH zone of
     * SecurityInfoNavCmd.
     */
    override val zone: Zone = Zone.NOT_AUTH

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return SelectLanguageNavCmdArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // When bundle.noAnim is true, ActionGlobalSelectLanguageFragmentNoAnim is used; otherwise
        // the animated global action is used. The same bundle goes to either one.
        navController.navigate(
            if (bundle.noAnim) ActionGlobalSelectLanguageFragmentNoAnim(bundle)
            else ActionGlobalSelectLanguageFragment(bundle)
        )
    }
}
