/*
 * Opens the email settings screen from the main activity. The constructor values form one
 * MainNavCmdBundle held by MainNavCmd. createBundle converts it to a fragment Bundle through
 * EmailSettingsNavCmdArgs. executeWithMainActivity navigates with
 * ActionGlobalEmailSettingsFragment, or its no-animation variant, built from that same bundle.
 * Like the new-email command, its zone is AUTH.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.emailsettings.EmailSettingsNavCmdArgs
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import app.navigation2.ActionGlobalEmailSettingsFragment
import app.navigation2.ActionGlobalEmailSettingsFragmentNoAnim
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Navigation command for the email settings screen. The arguments are packed the same way as in
 * EmailNewNavCmd, but the default toolbar is ToolbarConfig(true) instead
 * of ToolbarConfig(true, true).
 */
class EmailSettingsNavCmd(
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    /**
     * Destination id of the settings fragment; it differs from the new-email command's id, while
     * everything else follows the same pattern.
     */
    override val fragmentId: Int = R.id.emailSettingsFragment

    /**
     * Fixed label; it does not depend on any constructor argument.
     */
    override val uniqueLabel: String = "E-mail. Settings"

    override val zone = NavCmd.Zone.AUTH

    /**
     * Only builds the argument Bundle from the stored MainNavCmdBundle; the navigation itself
     * happens in executeWithMainActivity.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        val args = EmailSettingsNavCmdArgs.Builder(bundle).build()
        return args.toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // bundle.noAnim picks the action without animation; both actions carry the same arguments.
        val action = if (bundle.noAnim) {
            ActionGlobalEmailSettingsFragmentNoAnim(bundle)
        } else {
            ActionGlobalEmailSettingsFragment(bundle)
        }
        // The args map and mainActivity are not read; the chosen action alone carries the bundle's
        // values to the destination.
        navController.navigate(action)
    }
}
