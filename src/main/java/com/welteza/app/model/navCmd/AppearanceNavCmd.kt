/*
 * Navigation command for the appearance settings screen, marked with the NOT_AUTH zone. Its
 * constructor parameters are packed into a MainNavCmdBundle that is handed to MainNavCmd.
 * createBundle turns that bundle into the fragment's arguments through AppearanceFragmentArgs.
 * executeWithMainActivity navigates with one of two actions, both built from the same bundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.welteza.app.ui.appearanceFlow.AppearanceFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalAppearanceFragmentNoAnim
import app.navigation2.AppearanceFragmentAction

class AppearanceNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        true,
    ),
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone = Zone.NOT_AUTH
    /**
     * Destination id of the appearance fragment in the navigation graph.
     */
    override val fragmentId = R.id.appearanceFragment
    override val uniqueLabel = "Appearance settings"

    override fun description(): String {
        return "Change here settings such as: theme, components, navigation type"
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The whole bundle is wrapped by the AppearanceFragmentArgs builder, then converted into a
        // Bundle.
        return AppearanceFragmentArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // With noAnim set, the no-animation global action is used;
        // otherwise the regular appearance action.
        val action: NavDirections = if (bundle.noAnim
        ) {
            ActionGlobalAppearanceFragmentNoAnim(bundle)
        } else {
            AppearanceFragmentAction(bundle)
        }
        // For example, AppearanceNavCmd(noAnim = true) navigates with
        // ActionGlobalAppearanceFragmentNoAnim, while the default constructor uses
        // AppearanceFragmentAction.
        navController.navigate(action)
    }
}
