/*
 * Shows the betting history of one HistoryType as a paged list. The type is read from the
 * arguments and passed to HistoryViewModel. Swipe-to-refresh and scrolling near the end of the
 * list ask the view model for data, and its LiveData drives the adapter and the refresh spinner.
 * The fragment is the click listener for the list items: it opens the events dialog, navigates to
 * a match, and confirms a stake sale through a dialog whose positive answer calls sellStake.
 */
package com.welteza.app.ui.historyFlow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.R
import com.welteza.app.model.CashOut
import com.welteza.app.model.HistoryElement
import com.welteza.app.model.HistoryEvent
import com.welteza.app.model.HistoryEventsBundle
import com.welteza.app.model.HistoryType
import com.welteza.app.model.SharingBet
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.model.userCurrencySymbol
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.ShareHistoryEvents
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.common.other.ShareHistoryResolver
import com.welteza.app.ui.historyFlow.event.HistoryEventClick
import com.welteza.app.ui.historyFlow.event.HistorySellClick
import com.welteza.app.ui.historyFlow.event.OpenHistoryEventsClick
import com.welteza.app.ui.historyFlow.historyEvents.HistoryEventsDialog
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import com.welteza.app.util.getArgSerializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Registering as each click interface lets FlexibleAdapter(this) send item callbacks straight to
 * this fragment.
 */
class HistoryFragment : BaseFragmentOld(),
    ErrorClick,
    OpenHistoryEventsClick,
    HistoryEventClick,
    HistorySellClick,
    ListHolder,
    ShareHistoryEvents {

    /**
     * Lazy and non-null cast, so the fragment must carry HISTORY_TYPE_KEY in its arguments, as
     * createInstance sets, or the first read fails.
     */
    private val type by lazy { getArgSerializable(HISTORY_TYPE_KEY) as HistoryType }
    private val adapter = FlexibleAdapter(this)
    /**
     * The first use of the view model also reads type, so both need the arguments.
     */
    private val viewModel by viewModel<HistoryViewModel>(parameters = { parametersOf(type) })

    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    override val setContentLayoutResId get(): Int = R.layout.fragment_history

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.history_swipe_refresh_layout).applyProjectColor(activity)
        requireView().findViewById<SwipeRefreshLayout>(R.id.history_swipe_refresh_layout).setOnRefreshListener { viewModel.refresh() }

        val manager = WrappedLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.history_list).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.history_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.history_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page once the end of the list is close
                if (manager.childCount + manager.findFirstVisibleItemPosition() + 2 >= manager.itemCount) {
                    viewModel.tryPaging()
                }
            }
        })
    }

    override fun observeViewModels() {
        viewModel.swipeRefreshState?.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer

            requireView().findViewById<SwipeRefreshLayout>(R.id.history_swipe_refresh_layout).isRefreshing = state
        })
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { items ->
            items ?: return@Observer

            adapter.submitList(items)
        })
    }

    override fun errorClicked(errorView: ErrorView) {
        viewModel.reload()
    }

    override fun historyEventClicked(event: HistoryEvent) {
        MatchNavCmd(event.matchId, null).executeWithFragment(this)
    }

    override fun openHistoryEvents(history: HistoryElement) {
        val bundle = HistoryEventsBundle(
            number = history.number,
            date = history.date,
            isClickable = history.isClickable,
            events = history.events
        )
        HistoryEventsDialog.show(bundle, childFragmentManager)
    }

    override fun sellStakeClicked(history: HistoryElement) {
        val cashOut = history.cashOut
        // Only an Allowed cash-out has a value to offer, so any other state does nothing.
        if (cashOut !is CashOut.Allowed) return

        // The string's [PRICE] and [CURRENCY] placeholders are filled with the cash-out value and
        // the user's currency symbol.
        val message = getStringSafety(R.string.history_sell_stake_message)
            .replace("[PRICE]", cashOut.value)
            .replace("[CURRENCY]", olimpAppEnvironment.userCurrencySymbol)

        viewModel.sendMessage(
            DialogUIMessage.Builder()
                .withMessage(message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.cancel)
                .withData(SELL_STAKE_DIALOG_DATA_KEY, history)
                .withId(SELL_STAKE_DIALOG_ID)
                .create()
        )
    }

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {
        // The base class handles the click first, and only then is the sell dialog id checked.
        super.onDialogPositiveActionClicked(id, data)

        if (id == SELL_STAKE_DIALOG_ID) {
            (data[SELL_STAKE_DIALOG_DATA_KEY] as? HistoryElement)
                ?.let { viewModel.sellStake(it) }
        }
    }

    override fun scrollToTopOfList() {
        requireView().findViewById<RecyclerView>(R.id.history_list)?.run {
            adapter?.let {
                // This return exits scrollToTopOfList itself, so an empty list is never scrolled.
                if (it.itemCount == 0) return
            }
            smoothScrollToPosition(0)
        }
    }

    override fun shareHistoryClicked(sharingBet: SharingBet) {
        ShareHistoryResolver.shareHistoryClicked(this, sharingBet)
    }

    companion object {
        private const val HISTORY_TYPE_KEY = "HistoryFragment_historyType"
        private const val SELL_STAKE_DIALOG_DATA_KEY = "SELL_STAKE_DIALOG_DATA_KEY"
        /**
         * Matched in onDialogPositiveActionClicked to tell this confirmation apart from other
         * dialogs.
         */
        private const val SELL_STAKE_DIALOG_ID = 883

        /**
         * Building through here guarantees the type argument that the lazy type property needs.
         */
        fun createInstance(historyType: HistoryType): Fragment {
            val bundle = Bundle().apply {
                putSerializable(HISTORY_TYPE_KEY, historyType)
            }
            return HistoryFragment().apply { arguments = bundle }
        }
    }
}
