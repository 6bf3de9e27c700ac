/*
 * Navigates to the notifications list screen in the auth zone. Unlike the read command, it carries
 * no data of its own. Every option goes into the MainNavCmdBundle given to MainNavCmd. Both
 * createBundle and executeWithMainActivity pass only that bundle to the generated argument and
 * direction types.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalNotificationFragment
import app.navigation2.ActionGlobalNotificationFragmentNoAnim
import app.notifications.NotificationsArgs

class NotificationsNavCmd(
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
){
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override val uniqueLabel: String
        get() = "Notifications"

    override val fragmentId: Int
        get() = R.id.notificationsFragment

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The fragment arguments hold only the MainNavCmdBundle, with no extra key.
        return NotificationsArgs.Builder(bundle).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // When noAnim is true, the NoAnim variant of the global action is used; otherwise the
        // animated one is. For example, NotificationsNavCmd(noAnim = true) navigates through
        // ActionGlobalNotificationFragmentNoAnim.
        val navDirections = if (bundle.noAnim) {
            ActionGlobalNotificationFragmentNoAnim(bundle)
        } else {
            ActionGlobalNotificationFragment(bundle)
        }
        navController.navigate(navDirections)
    }
}
