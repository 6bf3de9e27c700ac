/*
 * Main-flow command for step 1 of the network traffic screens in the NOT_AUTH zone. Its
 * constructor packs every option into a MainNavCmdBundle passed to MainNavCmd, and unlike the
 * search command it keeps no field of its own, so the bundle alone forms both the argument Bundle
 * and the navigation action. Execution picks the action by the bundle's noAnim value.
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
import app.networktraffic.step1.VNTStep1FragmentArgs
import app.navigation2.ActionGlobalVntStep1Fragment
import app.navigation2.ActionGlobalVntStep1FragmentNoAnim

/**
 * Every parameter has a default: toolbarConfig ToolbarConfig(true, true), hideOrdinarStrategy
 * UI_AND_DATA, null menuItemKey, bottomMenuEntry and initialColorConfig, and all flags false, so
 * VNTStep1NavCmd() takes the ActionGlobalVntStep1Fragment branch.
 */
class VNTStep1NavCmd(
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
     * Builds the Bundle from the bundle alone, the same argument both actions take.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return VNTStep1FragmentArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        if (bundle.noAnim) {
            navController.navigate(ActionGlobalVntStep1FragmentNoAnim(bundle))
        } else {
            navController.navigate(ActionGlobalVntStep1Fragment(bundle))
        }
    }

    override val uniqueLabel: String = "View network traffic. Step 1"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.vntStep1Fragment
}
