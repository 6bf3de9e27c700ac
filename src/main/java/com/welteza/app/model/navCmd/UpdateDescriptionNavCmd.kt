package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.LorbetiaFragmentAction
import app.navigation2.LorbetiaFragmentNoAnimAction
import lorbetia.LorbetiaFragmentArgs

/**
 * Opens url in the web-view fragment. Only url and sendUpdateSeen go into the fragment arguments
 * directly; the other parameters only fill MainNavCmdBundle. By default the toolbar is visible,
 * with a back arrow and popular search.
 */
class UpdateDescriptionNavCmd(
    private val url: String,
    private val sendUpdateSeen: Boolean,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        true,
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

    override val zone = Zone.NOT_AUTH

    override val fragmentId: Int = R.id.webViewFragment

    override val uniqueLabel = "Update. Description web-view screen (lorbetia)"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // url and the bundle are required builder arguments, while sendUpdateSeen is set on its
        // own. Both actions below do the same, so createBundle and navigation produce matching
        // arguments.
        return LorbetiaFragmentArgs.Builder(url, bundle)
            .setSendUpdateSeen(sendUpdateSeen)
            .build()
            .toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // Both actions carry the same url, bundle and sendUpdateSeen; only the transition
        // animation differs.
        val action = if (bundle.noAnim) {
            LorbetiaFragmentNoAnimAction(url, bundle).setSendUpdateSeen(sendUpdateSeen)
        } else {
            LorbetiaFragmentAction(url, bundle).setSendUpdateSeen(sendUpdateSeen)
        }

        navController.navigate(action)
    }
}
