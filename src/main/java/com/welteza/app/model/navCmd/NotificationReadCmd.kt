/*
 * Opens the screen that shows one Message in the auth zone. The constructor gathers the display
 * options into the MainNavCmdBundle given to MainNavCmd. The message is wrapped once into a
 * NotificationReadBundle, which the command keeps. createBundle and executeWithMainActivity both
 * pair that same wrapper with the MainNavCmdBundle they receive. The first returns it as an
 * Android Bundle of fragment arguments. The second turns it into navigation directions and hands
 * them to the NavController.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.NotificationReadBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.MainActivity
import app.drive.Message
import app.navigation2.ActionGlobalNotificationReadFragment
import app.navigation2.NotificationReadAuthDirections
import app.nav.args.NotificationReadCmdArgs

class NotificationReadCmd(
    private val message: Message,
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
        get() = "Read notification"

    /**
     * Built once at construction, so every bundle and direction made by this instance carries the
     * same wrapper around message.
     */
    private val notificationReadBundle: NotificationReadBundle = NotificationReadBundle(message)

    override fun description(): String {
        // The text comes from Message's own string form, so what it shows depends on that class.
        return "Object = $message"
    }

    override val fragmentId: Int
        get() = R.id.notificationReadFragment

    /**
     * The fragment arguments hold two parts: the message wrapper and the shared navigation
     * options, in that order in the builder.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        return NotificationReadCmdArgs.Builder(
            notificationReadBundle,
            bundle,
        ).build().toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // When noAnim is true, NotificationReadAuthDirections is used. Otherwise the global action
        // to the fragment is used. Both receive the same two arguments, so only the route chosen
        // differs.
        val navDirections = if (bundle.noAnim) {
            NotificationReadAuthDirections(
                notificationReadBundle,
                bundle,
            )
        } else {
            ActionGlobalNotificationReadFragment(
                notificationReadBundle,
                bundle,
            )
        }
        navController.navigate(navDirections)
    }
}
