/*
 * Mirrors the search field's focus into the view model's isRefreshing flag, and posts state only
 * when that flag actually changes.
 */
package app.ui.myTickets

import android.view.View

class SearchFocusListener(
    private val fragment: MyTicketsFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) = fragment.viewModel.run {
        if (hasFocus != state.isRefreshing) {
            state.isRefreshing = hasFocus
            postState()
        }
    }
}
