package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import androidx.navigation.NavDirections
import app.briremex.BrireMexFragmentArgs
import app.navigation2.ActionGlobalBrireMexFragment
import app.navigation2.ActionGlobalBrireMexFragmentNoAnim

/**
 * Opens the main matches screen. sportId defaults to -1 and reaches the screen unchanged. Every
 * other flag goes into the shared MainNavCmdBundle.
 */
class MainMatchesNavCmd(
    private val sportId: Int = -1,
    private val navOptions: NavOptions? = null,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    isFabAllowed: Boolean = true,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = "MAIN",
    isCouponAllowed: Boolean = true,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = true,
) : MainNavCmd(
    MainNavCmdBundle(
        noAnim, forceOther, menuItemKey, isFabAllowed,
        toolbarConfig, fromBackStack, scrollIfCurrent,
        bottomMenuEntry, isCouponAllowed, initialColorConfig,
        hideOrdinarStrategy, isNotAuthButtonsAllowed
    )
) {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With initial sportId = $sportId"
    }

    override val fragmentId: Int
        get() = R.id.brireMexFragment
    override val uniqueLabel: String
        get() = "Main"

    /**
     * Used when MainModuleActivity is opened. The keys must match the argument names the
     * fragment's args class reads, which are the same keys set on the navigation actions below.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return BrireMexFragmentArgs(
            HashMap<String, Any>().apply {
                this["sportId"] = sportId
                this["mainNavCmdBundle"] = bundle
            }
        ).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {

        // Both actions carry the same two arguments. Only the action id differs, and with it the
        // animations.
        val action: NavDirections = if (bundle.noAnim) {
            val noAnimAction = ActionGlobalBrireMexFragmentNoAnim()
            noAnimAction.arguments["sportId"] = sportId
            noAnimAction.arguments["mainNavCmdBundle"] = bundle
            noAnimAction
        } else {
            val animAction = ActionGlobalBrireMexFragment()
            animAction.arguments["sportId"] = sportId
            animAction.arguments["mainNavCmdBundle"] = bundle
            animAction
        }

        // With a null navOptions, NavController uses the options defined on the action itself.
        navController.navigate(
            action.actionId,
            action.arguments,
            navOptions
        )
    }
}
