/*
 * Handles a balance tap. It reports a profile menu click for the menu's screen, then opens the
 * lazily created profile command with no reply key.
 */
package app.userheader

import android.view.View
import app.analytics.events.MenuItemClickEvent

internal class ProfileClickListener(
    private val menuView: BottomMenuView
) : (View) -> Unit {

    override fun invoke(view: View) {
        menuView.koinLazy.value.onEvent(
            MenuItemClickEvent(
                "profile",
                from = menuView.screen
            )
        )
        menuView.eventListener.openNavCmd(null, menuView.profileNavCmd.value)
    }
}
