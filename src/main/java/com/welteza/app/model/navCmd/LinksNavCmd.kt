/*
 * Defines the navigation command for R.id.linksFragment in the NOT_AUTH zone. It follows the same
 * pattern as its sibling commands. The constructor collects the display options into a
 * MainNavCmdBundle for MainNavCmd. createBundle serialises a bundle through LinksNavCmdArgs.
 * executeWithMainActivity navigates with either an animated or a no-animation global action.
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
import app.screens.search.LinksNavCmdArgs
import app.navigation2.ActionGlobalLinksFragment
import app.navigation2.ActionGlobalLinksFragmentNoAnim

/**
 * The defaults keep the toolbar config at ToolbarConfig(true, true) and leave coupons and not-auth
 * buttons off. Named arguments let the order of these parameters differ from the order in
 * MainNavCmdBundle.
 */
class LinksNavCmd(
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
    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.linksFragment
    override val uniqueLabel: String = "Links screen"

    /**
     * LinksNavCmdArgs wraps the bundle and nothing else, so the Bundle form carries only the
     * shared options.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return LinksNavCmdArgs(bundle).toBundle()
    }

    /**
     * For example, a bundle with noAnim = true takes the ActionGlobalLinksFragmentNoAnim branch.
     * With the default false, ActionGlobalLinksFragment is used. Both actions receive the same
     * bundle.
     */
    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        when {
            bundle.noAnim -> navController.navigate(ActionGlobalLinksFragmentNoAnim(bundle))
            else -> navController.navigate(ActionGlobalLinksFragment(bundle))
        }
    }
}
