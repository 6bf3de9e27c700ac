/*
 * Defines the navigation command that opens the promotions screen in the not-authorized zone. The
 * constructor folds every option into one MainNavCmdBundle and hands it to MainNavCmd. That same
 * bundle is used twice: createBundle turns it into the fragment's arguments, and
 * executeWithMainActivity wraps it in a global navigation action for the MainActivity's
 * NavController.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import app.promotions.PromotionsFragmentArgs
import app.navigation2.ActionGlobalPromotionsFragment
import app.navigation2.ActionGlobalPromotionsFragmentNoAnim
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Every parameter has a default, so PromotionsNavCmd() is a plain, animated navigation to
 * promotions with the given ToolbarConfig(true, true).
 */
class PromotionsNavCmd(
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
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {
    override val zone: Zone get() = Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.promotionsFragment
    override val uniqueLabel: String get() = "Promotions"

    /**
     * The whole MainNavCmdBundle goes into PromotionsFragmentArgs, so the fragment receives every
     * option set in the constructor.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle = PromotionsFragmentArgs.Builder(
        bundle
    ).build().toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        val action = if (bundle.noAnim) {
            ActionGlobalPromotionsFragmentNoAnim(bundle)
        } else {
            ActionGlobalPromotionsFragment(bundle)
        }
        // Both branches navigate with the same bundle, so noAnim changes only which action is
        // used.
        navController.navigate(action)
    }
}
