/*
 * Requests the next ticket page as the list nears its end, but only for a logged-in user with no
 * load running or failed and the last page not reached.
 */
package app.ui.myTickets

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class LoadMoreScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: MyTicketsFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = layoutManager.childCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        // For example, with first visible position 7, 5 children shown and 14 items, 7 + 5 + 2
        // reaches 14, so a page is requested.
        if (pastVisibleItems + visibleItemCount + DEFAULT_INDEX >= totalItemCount) {
            fragment.viewModel.run {
                if (state.isLoggedIn && state.loadError == null && loadJob?.isActive != true && mutableIsLoading.value != true && state.ticketsPage?.pagination?.isLast != true) {
                   load(true)
                }
            }
        }
    }

    companion object {
        // Items left before the end of the list at which the next page is requested
        private const val DEFAULT_INDEX = 2
    }
}
