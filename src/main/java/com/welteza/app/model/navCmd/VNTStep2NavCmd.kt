/*
 * Navigation command for the screen whose uniqueLabel reads "View network traffic. Step 2". The
 * constructor folds the display options into a MainNavCmdBundle and hands it to MainNavCmd. The
 * host string then travels with that bundle both into the fragment's argument Bundle and into the
 * generated navigation action.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalVntStep2Fragment
import app.navigation2.ActionGlobalVntStep2FragmentNoAnim
import app.filter.VNTStep2FragmentArgs

/**
 * Only host is specific to this screen. The fourth MainNavCmdBundle argument is fixed to false
 * whatever the caller wants. toolbarConfig is passed before fromBackStack, the reverse of the
 * parameter order, and their differing types keep them apart.
 */
class VNTStep2NavCmd(
    private val host: String,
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
        noAnim,
        forceOther,
        menuItemKey,
        false,
        toolbarConfig,
        fromBackStack,
        scrollIfCurrent,
        bottomMenuEntry,
        isCouponAllowed,
        initialColorConfig,
        hideOrdinarStrategy,
        isNotAuthButtonsAllowed
    )
) {

    override val zone = Zone.NOT_AUTH

    override val fragmentId = R.id.vntStep2Fragment

    override val uniqueLabel = "View network traffic. Step 2"

    /**
     * Builds the same host plus bundle pair that executeWithMainActivity passes to the action, so
     * both paths give the fragment matching arguments.
     */
    override fun createBundle(bundle: MainNavCmdBundle) =
        VNTStep2FragmentArgs.Builder(host, bundle).build().toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // bundle.noAnim picks the action class; both receive identical host and bundle values.
        val dir = if (bundle.noAnim) {
            ActionGlobalVntStep2FragmentNoAnim(host, bundle)
        } else {
            ActionGlobalVntStep2Fragment(host, bundle)
        }
        navController.navigate(dir)
    }
}
