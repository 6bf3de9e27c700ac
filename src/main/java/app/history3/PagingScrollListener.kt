/*
 * On every scroll, adds two to the position just past the visible rows. When that reaches the item
 * count, it asks the fragment's view model for the next page, unless there is no next page or a
 * page load, refresh or clear is already running.
 */
package app.history3

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class PagingScrollListener(
    private val layoutManager: WrappedLinearLayoutManager,
    private val fragment: HistoryFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleCount = layoutManager.childCount
        // For example, with the first visible item at 10 and 5 children, this gives 17, so a list
        // of 17 or fewer items triggers a request.
        val lastItemPos = layoutManager.findFirstVisibleItemPosition() + visibleCount + 2
        
        // Request the next page once the list is within two items of its end
        if (lastItemPos >= layoutManager.itemCount) {
            val viewModel = fragment.viewModel
            with(viewModel) {
                if (!pagination.hasNext()
                    || isLoadingPage
                    || isRefreshInProgress
                    || isClearing
                ) return@with
                
                // Paging state is cleared before switching to PAGING mode, the same pair of calls
                // the fragment uses with LOADING.
                clearPaging()
                setLoadMode(HistoryViewModel.LoadMode.PAGING)
            }
        }
    }
}
