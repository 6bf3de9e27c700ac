/*
 * Handles a refresh tap by only calling the listener's refreshBalance. No analytics event is
 * reported.
 */
package app.userheader

import android.view.View

internal class RefreshBalanceClickListener(
    private val menuView: BottomMenuView
) : (View) -> Unit {

    override fun invoke(p1: View) {
        menuView.eventListener.refreshBalance()
    }
}
