/*
 * Handles a withdraw tap. It reports a withdraw click event for the menu's screen, then opens the
 * lazily created withdrawal command with no reply key.
 */
package app.userheader

import android.view.View
import app.analytics.events.ClickWithdrawEvent

internal class WithdrawalClickListener(
    private val menuView: BottomMenuView
) : (View) -> Unit {

    override fun invoke(view: View) {
        menuView.koinLazy.value.onEvent(
            ClickWithdrawEvent(
                screen = menuView.screen
            )
        )
        menuView.eventListener.openNavCmd(null, menuView.withdrawalNavCmd.value)
    }
}
