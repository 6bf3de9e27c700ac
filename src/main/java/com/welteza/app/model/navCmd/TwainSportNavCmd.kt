/*
 * Navigates the main flow to the TwainSport screen. Unlike TimelineNavCmd it carries no id. The
 * constructor only packs display options into the MainNavCmdBundle given to MainNavCmd. That
 * bundle alone becomes both the fragment arguments in createBundle and the payload of the
 * navigation action in executeWithMainActivity.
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
import app.navigation2.ActionGlobalTwainSportFragment
import app.navigation2.ActionGlobalTwainSportFragmentNoAnim
import twainsport.TwainSportFragmentArgs

/**
 * Every parameter has a default, so TwainSportNavCmd() navigates with animation, toolbarConfig
 * ToolbarConfig(true, true), hideOrdinarStrategy UI_AND_DATA and no menu item key.
 */
class TwainSportNavCmd(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val fragmentId: Int = R.id.twainSportFragment
    override val uniqueLabel: String = "TwainSport"

    /**
     * Puts only the shared bundle into the fragment's generated argument class and converts the
     * result to an Android Bundle, the same data the navigation action carries.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return TwainSportFragmentArgs.Builder(
            bundle
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        navController.navigate(
            if (bundle.noAnim
            ) {
                ActionGlobalTwainSportFragmentNoAnim(
                    bundle
                )
            } else {
                ActionGlobalTwainSportFragment(
                    bundle
                )
            }
        )
    }
}
