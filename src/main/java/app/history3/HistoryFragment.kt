/*
 * Shows one page of bet history in a swipe-to-refresh list, backed by a HistoryViewModel built
 * from the page type stored in the fragment arguments. The view model's refreshing flag and item
 * list are observed and pushed into the swipe layout and the adapter. A PagingScrollListener asks
 * the same view model for further pages as the user scrolls. Item callbacks from the adapter
 * arrive here and become navigation commands, cash-out or repeat-bet requests, or confirmation
 * dialogs. The results of those dialogs come back through navigate, keyed by dialog id.
 */
package app.history3

import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import adapter.BaseListAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.card.Refreshable
import com.welteza.app.kz.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.HistoryQrCode
import com.welteza.app.model.Screen
import com.welteza.app.model.addProperty
import com.welteza.app.model.getScreen
import com.welteza.app.model.navCmd.HistoryDetailsNavCmd
import com.welteza.app.model.navCmd.HistoryQrCodeNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.ShareBetNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.live.contract.LiveContract
import app.binding.SwipeRefreshRecyclerBinding
import app.analytics.events.MatchClickEvent
import kotlinx.coroutines.launch
import app.drive.Bet
import app.drive.CashOutIntent
import app.drive.HistoryItem
import app.drive.HistoryPageRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.applyRefreshColors

class HistoryFragment : BaseFragment<SwipeRefreshRecyclerBinding>(),
    ActionListener, LiveContract, Refreshable {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read on first access, which happens when the view model is created, so arguments must
     * already be set by then. Both branches fail rather than return null if the key is missing. On
     * API 33 and above, the typed getSerializable overload is used.
     */
    private val historyType by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("HistoryFragment_historyType", HistoryPageRequest::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("HistoryFragment_historyType") as HistoryPageRequest
        }
    }
    /**
     * The adapter is given this fragment, so its item callbacks land in the ActionListener
     * overrides below.
     */
    private val historyAdapter = BaseListAdapter(this)
    /**
     * Koin builds the view model with historyType as its parameter, so the first access to
     * viewModel also reads the fragment arguments.
     */
    val viewModel: HistoryViewModel by viewModel {
        parametersOf(historyType)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        with(viewModel) {
            // A null value is skipped. Observing through viewLifecycleOwner stops updates once the
            // view is destroyed, and binding stays null-safe in case the view is already gone.
            isRefreshing.observe(viewLifecycleOwner) { refreshing ->
                refreshing ?: return@observe
                binding?.historySwipeRefreshLayout?.isRefreshing = refreshing
            }
            // Each non-null emission replaces the adapter's whole list.
            items.observe(viewLifecycleOwner) { newItems ->
                newItems?.let(historyAdapter::setItems)
            }
        }
    }

    override fun onBindingCreated(binding: SwipeRefreshRecyclerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            historySwipeRefreshLayout.apply {
                applyRefreshColors(activity)
                // Pull-to-refresh only calls the view model; the spinner is stopped later, when
                // isRefreshing emits false.
                setOnRefreshListener { viewModel.refresh() }
            }
            recyclerView.also { recyclerView ->
                val layoutManager = WrappedLinearLayoutManager(context)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = historyAdapter
                // The listener keeps this fragment so it can reach viewModel when the list nears
                // its end.
                recyclerView.addOnScrollListener(PagingScrollListener(layoutManager, this@HistoryFragment))
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwipeRefreshRecyclerBinding {
        // The layout is inflated with attachToRoot false, because the fragment's container
        // attaches the returned view itself.
        return SwipeRefreshRecyclerBinding.bind(
            inflater.inflate(
                R.layout.fragment_history,
                container,
                false
            )
        )
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    /**
     * Only single bets open the QR code screen, built from the bet date, the item number, the
     * stake and the match id. Express and system bets are ignored here.
     */
    override fun onSportSelected(item: HistoryItem) {
        when (val bet = item.placedBet) {
            is Bet.Ordinar2 -> {
                val eventId = bet.event.match.id
                viewModel.navigate(
                    HistoryQrCodeNavCmd(
                        HistoryQrCode(
                            HistoryQrCode.Bet(
                                item.betDate,
                                item.number,
                                bet.amount
                            ),
                            eventId
                        )
                    )
                )
            }
            is Bet.Express2,
            is Bet.System -> Unit // do nothing
        }
    }

    override fun showSport(item: HistoryItem) {
        // The screen comes from the view model's historyType, so shared bets are attributed to
        // this page's type.
        val screen = viewModel.historyType.getScreen()
        val placedBet = item.placedBet
        viewModel.navigate(ShareBetNavCmd(placedBet, screen, false))
    }

    override fun onSportRemoved(item: HistoryItem) {
        viewModel.navigate(HistoryDetailsNavCmd(item))
    }

    /**
     * Repeating is offered only for express and system bets. With an empty repeat cart, the bet is
     * repeated at once. Otherwise a dialog with id 6207 asks first and carries the item under
     * "history_item", which navigate reads back.
     */
    override fun hideSport(item: HistoryItem) {
        when (item.placedBet) {
            is Bet.Ordinar2 -> Unit // do nothing
            is Bet.Express2,
            is Bet.System -> {
                if (viewModel.repeatCart.items.size == 0) {
                    viewModel.repeatBet(item)
                } else {
                    viewModel.postUiMessage(
                        DialogUIMessage.Builder()
                            .withTitle(R.string.repeat)
                            .withMessage(R.string.dialog_ask_before_repeat_bet_message)
                            .withPositiveActionText(R.string.continue_2)
                            .withNegativeActionText(R.string.cancel)
                            .withData("history_item", item)
                            .withId(6207)
                            .create()
                    )
                }
            }
        }


    }

    override fun onMatchClick(item: HistoryItem) {
        // Runs in the view model's coroutine scope, so the check is not bound to this fragment's
        // view.
        viewModel.launch { viewModel.wannaKnowCashOut(item) }
    }

    /**
     * Reports the match click before navigating. The match is passed with an added
     * "is_unchecked_match_type" property, and its id is passed separately.
     */
    override fun onFilterEvent(ordinar: Bet.Ordinar2) {
        val screen = HistoryViewModel.SCREEN
        val match = ordinar.event.match
        viewModel.appReport.onEvent(MatchClickEvent(match, screen, null, null))
        val matchNewProperty = match.addProperty("is_unchecked_match_type" to true)
        viewModel.navigate(
            MatchNavCmd(
                matchNewProperty,
                ordinar.event.match.id,
                screen,
                Defaults.matchChain
            )
        )
    }

    /**
     * The base handling runs first. A missing key or a value of the wrong type makes either branch
     * return without doing anything.
     */
    override fun navigate(dialogId: Int, data: Map<String, Any?>) {
        super.navigate(dialogId, data)
        when (dialogId) {
            882 -> {
                val sellStakeDialogData = data["SELL_STAKE_DIALOG_DATA_KEY_1"] as? CashOutIntent
                    ?: return
                viewModel.launch { viewModel.wannaCashOut(sellStakeDialogData) }
            }

            6207 -> {
                val historyItem = data["history_item"] as? HistoryItem ?: return
                viewModel.repeatBet(historyItem)
            }
        }
    }

    /**
     * Only scrolls back to the top and does not reload data. With a null adapter, null != 0 is
     * true, so scrollToPosition(0) is still called.
     */
    override fun refresh() {
        binding?.recyclerView?.run {
            if (adapter?.itemCount != 0) {
                scrollToPosition(0)
            }
        }
    }

    override fun getScreen(): Screen? {
        return null
    }

    override val pageCount: Int get() {
        return binding?.root?.width ?: 0
    }

    /**
     * Returns an empty list while there is no view.
     */
    override fun getRecyclerViews(): List<RecyclerView> {
        return listOfNotNull(binding?.recyclerView)
    }

    /**
     * When the dispatcher runs the block, paging is reset and the load mode becomes LOADING. The
     * scroll listener uses the same pair of calls with PAGING.
     */
    override fun handleAction(action: Action) {
        ActionDispatcher.dispatch(action, 4100, this) {
            with(viewModel) {
                clearPaging()
                setLoadMode(HistoryViewModel.LoadMode.LOADING)
            }
        }
    }
}
