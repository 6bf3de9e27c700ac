/*
 * Handles a notifications tap. It reports a notifications menu click for the menu's screen, then
 * opens the lazily created notifications command with no reply key.
 */
package app.userheader

import android.view.View
import app.analytics.events.MenuItemClickEvent

internal class NotificationsClickListener(
    private val menuView: BottomMenuView
) : (View) -> Unit {

    override fun invoke(view: View) {
        menuView.koinLazy.value.onEvent(
            MenuItemClickEvent(
                "notifications",
                from = menuView.screen
            )
        )
        menuView.eventListener.openNavCmd(null, menuView.notificationsNavCmd.value)
    }
}
