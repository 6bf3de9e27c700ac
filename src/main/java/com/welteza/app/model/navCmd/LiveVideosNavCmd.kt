package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.mellavex.MellaVexFragmentArgs
import app.navigation2.ActionGlobalMellaVexFragment
import app.navigation2.ActionGlobalMellaVexFragmentNoAnim

/**
 * Navigation command for the live videos screen. Its defaults match the link TV command: toolbar
 * ToolbarConfig(true, true), with the coupon and not-auth buttons off.
 */
class LiveVideosNavCmd(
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
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {
    /**
     * Zone.NOT_AUTH, like the links and live matches commands.
     */
    override val zone: Zone = Zone.NOT_AUTH
    override val fragmentId: Int = R.id.mellaVexFragment
    override val uniqueLabel: String = "Live videos"

    /**
     * The arguments come from MellaVexFragmentArgs and hold only the bundle. The same bundle
     * goes to both actions below.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val navCmdArgs = MellaVexFragmentArgs(bundle)
        return navCmdArgs.toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // isNoAnim chooses the action without animation. Both actions take the bundle as their
        // only argument, so the screen opens with the same arguments either way.
        val navDirections = when {
            bundle.noAnim -> {
                ActionGlobalMellaVexFragmentNoAnim(bundle)
            }
            else -> {
                ActionGlobalMellaVexFragment(bundle)
            }
        }

        navController.navigate(navDirections)
    }
}
