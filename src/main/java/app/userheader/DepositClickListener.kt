/*
 * Handles a deposit tap. It reports a deposit click event for the menu's screen, then opens the
 * lazily created deposit payments command with no reply key.
 */
package app.userheader

import android.view.View
import app.analytics.events.DepositClickEvent

internal class DepositClickListener(
    private val menuView: BottomMenuView
) : (View) -> Unit {

    override fun invoke(view: View) {
        menuView.koinLazy.value.onEvent(
            DepositClickEvent(
                screen = menuView.screen
            )
        )
        menuView.eventListener.openNavCmd(null, menuView.depositNavCmd.value)
    }
}
