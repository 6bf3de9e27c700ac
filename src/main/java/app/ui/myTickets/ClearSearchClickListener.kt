/*
 * Handles the clear-search tap: resets the view model's query to empty, then drops focus from the
 * search field and hides the keyboard.
 */
package app.ui.myTickets

import android.view.View
import app.binding.ListScreenBinding2
import app.common.util.hideKeyboardForView

class ClearSearchClickListener(
    private val fragment: MyTicketsFragment,
    private val binding: ListScreenBinding2,
) : (View) -> Unit {

    override fun invoke(item: View) {
        with(fragment.viewModel) {
            updateQuery("")

            binding.searchInput.clearFocus()
            binding.searchInput.hideKeyboardForView()
        }
    }
}
