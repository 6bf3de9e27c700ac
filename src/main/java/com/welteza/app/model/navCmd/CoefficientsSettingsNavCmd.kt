/*
 * Describes navigation to the coefficients settings screen. The constructor packs its parameters
 * into one MainNavCmdBundle and hands it to MainNavCmd. The overrides supply the destination id,
 * zone, label, argument Bundle and the navigate call. The same bundle feeds createBundle, through
 * the generated fragment args, and executeWithMainActivity, where its noAnim flag picks which
 * global action is used.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.args.coefficients.CoefficientsSettingsFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalCoefficientsSettingsFragment
import app.navigation2.ActionGlobalCoefficientsSettingsFragmentNoAnim

/**
 * Each constructor parameter goes straight into the matching MainNavCmdBundle field. The
 * toolbarConfig default passes true to ToolbarConfig, unlike the no-argument default used by
 * ConfirmTransactionNavCmd.
 */
class CoefficientsSettingsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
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
    override val fragmentId = R.id.coefficientsSettingsFragment
    override val zone = Zone.NOT_AUTH
    /**
     * This label is fixed text and is not built from the bundle.
     */
    override val uniqueLabel = "Coefficients settings"

    /**
     * Converts the whole bundle into the fragment's argument Bundle through the generated args
     * class, so every field set in the constructor is included.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle =
        CoefficientsSettingsFragmentArgs(bundle).toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // Checks the arguments and decides between the two actions
        val action =
            if (bundle.noAnim
            ) {
                // This branch runs when noAnim is true; for example,
                // CoefficientsSettingsNavCmd(noAnim = true) navigates with this action instead of
                // the other one.
                ActionGlobalCoefficientsSettingsFragmentNoAnim(
                    bundle
                )
            } else {
                ActionGlobalCoefficientsSettingsFragment(
                    bundle
                )
            }

        // Both actions carry the same bundle, so the noAnim choice only changes which generated
        // action object is passed to navigate.
        navController.navigate(action)
    }
}
