/*
 * Main-flow command for the network traffic search screen in the NOT_AUTH zone. Its constructor
 * folds the display options into a MainNavCmdBundle given to MainNavCmd, while
 * isInitialColorConfigAlways stays in this class. Both createBundle and executeWithMainActivity
 * pair that flag with the bundle they are handed, and execution picks an action by the bundle's
 * noAnim value.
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
import app.args.vntsearch.VNTSearchFragmentArgs
import app.navigation2.ActionGlobalVntSearchFragmentNoAnim
import app.navigation2.VntSearchDirections

/**
 * Only isInitialColorConfigAlways lacks a default; otherwise toolbarConfig is ToolbarConfig(true,
 * true), hideOrdinarStrategy is UI_AND_DATA, menuItemKey, bottomMenuEntry and initialColorConfig
 * are null and every other flag is false, so VNTSearchNavCmd(true) takes the VntSearchDirections
 * branch.
 */
class VNTSearchNavCmd(
    private val isInitialColorConfigAlways: Boolean,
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
     * Uses the same flag and bundle pair as the actions below, so the Bundle form matches what
     * navigation passes.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return VNTSearchFragmentArgs.Builder(
            isInitialColorConfigAlways,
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
        if (bundle.noAnim) {
            navController.navigate(
                ActionGlobalVntSearchFragmentNoAnim(
                    isInitialColorConfigAlways,
                    bundle
                )
            )
        } else {
            navController.navigate(
                VntSearchDirections(
                    isInitialColorConfigAlways,
                    bundle
                )
            )
        }
    }

    override val uniqueLabel: String = "View network traffic. Search requests"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.vntSearchFragment
}
