/*
 * Requests more transactions through the fragment's BalanceViewModel when the list is scrolled
 * near its end. A failed next page is retried first. Otherwise a PAGING load starts only when no
 * load runs, the balances are a success and the last loaded page is not marked last.
 */
package app.balance.ui

import androidx.recyclerview.widget.RecyclerView
import app.drive.TransactionsPage
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class PagingScrollListener(
    val layoutManager: WrappedLinearLayoutManager,
    val fragment: BalanceFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = layoutManager.childCount
        val visibleItemCount = layoutManager.findFirstVisibleItemPosition()
        // Adds the child count and the first visible position, plus 5, and compares the sum with
        // the item count: 10 children from position 36 of 50 items gives 51, which triggers a
        // load.
        if (firstVisibleItemPosition + visibleItemCount + 5 >= layoutManager.itemCount) {
            run {
                val viewModel = fragment.viewModel
                when {
                    !viewModel.isLoadNextPageFinished -> viewModel.loadNextPage()
                    // Loading and error states start nothing here.
                    !viewModel.pagingInProgress -> {
                        val balances = viewModel.balances.value as Resource<*>
                        when (balances.status) {
                            Status.SUCCESS -> {
                                val lp = (balances.requireData() as List<*>).lastOrNull() as TransactionsPage?
                                val p = lp?.page
                                // A missing last loaded page or page info counts as the last page, so no
                                // paging request is made.
                                val isLast = if (lp != null && p != null) p.isLast else true
                                if (!isLast) viewModel.loadBalances(BalanceViewModel.LoadType.PAGING, false)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
