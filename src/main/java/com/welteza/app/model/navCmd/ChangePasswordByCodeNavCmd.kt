package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation2.ActionGlobalIxtaDorFragment
import app.navigation2.ActionGlobalIxtaDorFragmentNoAnim
import ixtador.IxtaDorFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * All constructor arguments are packed into one MainNavCmdBundle for MainNavCmd. Authorization is
 * required because the zone is AUTH.
 */
class ChangePasswordByCodeNavCmd(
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
): MainNavCmd(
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
    override val uniqueLabel: String
        get() = "Change password"

    override val fragmentId: Int
        get() = R.id.ixtaDorFragment

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The bundle is converted through the generated fragment args builder, so the destination
        // reads the same fields.
        return IxtaDorFragmentArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        val action = when {
            // The bundle's noAnim: the constructor's value, or the args map's "no_anim" entry.
            bundle.noAnim -> {
                ActionGlobalIxtaDorFragmentNoAnim(bundle)
            }
            else -> {
                ActionGlobalIxtaDorFragment(bundle)
            }
        }
        // Both actions carry the same bundle and differ only in transition animation.
        navController.navigate(action)
    }
}
