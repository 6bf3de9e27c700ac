/*
 * Navigation command for the screen whose uniqueLabel reads "View network traffic. Step 3". It
 * works like the step-2 command, but it carries two strings, id and url, in that order, to the
 * fragment args and to the navigation action. The MainNavCmdBundle is built from the constructor
 * options, with its fourth argument fixed to false.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalVntStep3Fragment
import app.navigation2.VntStep3FragmentNoAnimAction
import app.ui.traffic.VNTStep3FragmentArgs

/**
 * id and url are both required and are passed positionally, so swapping them at a call site would
 * still compile.
 */
class VNTStep3NavCmd(
    private val id: String,
    private val url: String,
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

    override val fragmentId = R.id.vntStep3Fragment

    override val uniqueLabel = "View network traffic. Step 3"

    /**
     * The argument order (id, url, bundle) matches the action constructors used in
     * executeWithMainActivity.
     */
    override fun createBundle(bundle: MainNavCmdBundle) =
        VNTStep3FragmentArgs.Builder(id, url, bundle).build().toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // When bundle.noAnim is true the VntStep3FragmentNoAnimAction direction is used, otherwise
        // the global animated action; both get the same three values.
        val dir = if (bundle.noAnim) {
            VntStep3FragmentNoAnimAction(id, url, bundle)
        } else {
            ActionGlobalVntStep3Fragment(id, url, bundle)
        }
        navController.navigate(dir)
    }
}
