package com.welteza.app.model.navCmd


import android.os.Bundle

import androidx.navigation.NavController

import ralrivik.RalriVikFragmentArgs

import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

import app.navigation2.ActionGlobalRalriVikFragment
import app.navigation2.ActionGlobalRalriVikFragmentNoAnim

/**
 * None of these arguments is kept as a field. They are only packed into the MainNavCmdBundle
 * handed to MainNavCmd. By default the toolbar config is ToolbarConfig(true, true) and the
 * strategy is UI_AND_DATA.
 */
class SupportContactsNavCmd(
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
    ),
) {
    override val zone: Zone get() = Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.ralriVikFragment

    /**
     * Destination arguments are built from the same bundle through RalriVikFragmentArgs.Builder.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle = RalriVikFragmentArgs.Builder(bundle).build()
        .toBundle()

    override fun executeWithMainActivity(args: Map<String, Any?>, bundle: MainNavCmdBundle, mainActivity: MainActivity, navController: NavController) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        navController.navigate(
            if (bundle.noAnim
            ) {
                ActionGlobalRalriVikFragmentNoAnim(bundle)
            } else {
                ActionGlobalRalriVikFragment(bundle)
            }
        )
    }

    override val uniqueLabel: String
        get() = "Choose support"
}
