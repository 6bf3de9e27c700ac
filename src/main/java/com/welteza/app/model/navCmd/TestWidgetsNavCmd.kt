package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.ui.branoRelFlow.BranoRelFragmentArgs
import app.navigation2.ActionGlobalBranoRelFragment
import app.navigation2.ActionGlobalBranoRelFragmentNoAnim

/**
 * This command carries no screen-specific arguments; everything it needs is in the shared main
 * bundle. The scrollIfCurrent flag is stored as isAlreadyGoodScreenAllowed.
 */
class TestWidgetsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        true,
        true,
    ),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI_AND_DATA,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    ),
) {
    override val zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.branoRelFragment

    override val uniqueLabel: String = "Test widgets screen"

    /**
     * Only the shared bundle is written, matching the navigation actions below, which receive
     * nothing else.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return BranoRelFragmentArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // A true result from the check selects the action without animation; otherwise the
        // animated action is used.
        val direction = if (
            bundle.noAnim
        ) {
            ActionGlobalBranoRelFragmentNoAnim(bundle)
        } else {
            ActionGlobalBranoRelFragment(bundle)
        }
        navController.navigate(direction)
    }
}
