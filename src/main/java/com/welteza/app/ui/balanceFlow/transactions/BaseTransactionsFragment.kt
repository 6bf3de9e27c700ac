/*
 * Shared screen for listing transactions. It wires a swipe-refresh layout and a RecyclerView to a
 * TransactionsViewModel. prepareView attaches the adapter and the refresh listener.
 * observeViewModels then pushes each new item list into the adapter and mirrors the refreshing
 * flag on the spinner. A tap on an error view asks the view model to reload. Subclasses add their
 * own event handling on top of this shared view model and adapter.
 */
package com.welteza.app.ui.balanceFlow.transactions

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.R
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import org.koin.androidx.viewmodel.ext.android.getViewModel

open class BaseTransactionsFragment: BaseFragmentOld(), ErrorClick {
    /**
     * The view model is resolved through Koin on first access, then handed to the base class
     * through viewModels.
     */
    protected val viewModel: TransactionsViewModel by lazy { getViewModel() }
    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    /**
     * The adapter is given this fragment, which implements ErrorClick, and is created along with
     * the fragment.
     */
    protected val adapter = FlexibleAdapter(this)

    override val setContentLayoutResId get() = R.layout.fragment_transactions

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        // The views are looked up through requireView() rather than rootView, so this needs the
        // fragment's view to be created already.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).applyProjectColor(activity as Activity)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            viewModel.refresh()
        }

        requireView().findViewById<RecyclerView>(R.id.transactions_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.transactions_list).layoutManager = WrappedLinearLayoutManager(context)
    }

    override fun observeViewModels() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; null
        // emissions are ignored.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            it?.let {
                adapter.submitList(it)
            }
        }

        viewModel.swipeRefreshState?.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = it
            }
        }
    }

    /**
     * Retrying from an error view calls reload(), while pulling to refresh calls refresh().
     */
    override fun errorClicked(errorView: ErrorView) = viewModel.reload()
}
