/*
 * Shows the balance list screen. It inflates the layout with its tab strip hidden and wires the
 * RecyclerView with a shared adapter, a paging scroll listener and pull-to-refresh. Every click
 * callback is forwarded to BalanceViewModel. The view model's LiveData drive the list items and
 * the refresh spinner. Its scrolling-event flow is collected only while the view is started, and
 * each change either shakes the first visible bonus holder or attaches balanceDecoration.
 * Navigation commands come back through openNavCmd and run against this fragment, while selector
 * results and the data for screen 706 are passed on to the view model.
 */
package app.balance.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import app.binding.BalanceBinding
import app.bonus.callback.BalanceInfoCallback
import app.bonus.callback.BonusCallback
import app.bonus.callback.CancelTransactionCallback
import app.bonus.callback.TransactionCallback
import app.common.util.applyRefreshColors
import app.common.util.setNoOverScroll
import app.drive.Transaction
import adapter.BaseListAdapter
import app.transactions.view.ShakingBonusViewHolder
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.selector.SelectorBundle
import app.ui.selector.SelectorResultListener
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.PaymentActionsSelectorBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.EnterPromoCodeDialogNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.model.navCmd.SelectorDialogNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceFragment :
    BaseFragment<BalanceBinding>(),
    NavCmdEvents,
    BonusCallback,
    CancelTransactionCallback,
    TransactionCallback,
    ActionListener,
    BalanceInfoCallback,
    SelectorResultListener {

    /**
     * Koin-provided view model that is also handed to the base class as the root controller, so
     * both use the same instance.
     */
    internal val viewModel by viewModel<BalanceViewModel>()

    /**
     * The last scroll state handled. It stays null until the first event, so an initial false
     * removes nothing. It is reset when a new view is set up.
     */
    private var lastVisible: Boolean? = null

    /**
     * A single lazy instance, so removeOnScrollListener receives the same reference that
     * addOnScrollListener was given.
     */
    internal val balanceDecoration by lazy { ScrollIdleListener(this) }

    /**
     * Created with the fragment rather than the view, so it outlives each view and is attached to
     * every new RecyclerView in onBindingCreated.
     */
    private val contentAdapter = BaseListAdapter(this)

    override fun getScreen(): Screen = Screen.BALANCE

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BalanceBinding {
        // Inflated with attachToRoot false, because the returned root is attached by the caller.
        val view = inflater.inflate(R.layout.fragment_balance, container, false)
        // Of the balance screen's layout this page fills only the list: the screen's tab strip stays out of it.
        view.findViewById<View>(R.id.balance_tab_layout).visibility = View.GONE
        // A missing list view fails here with its resource name instead of later as a null list.
        val contentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content_recycler_view)
            )
        // The root must be a SwipeRefreshLayout; any other root type throws a ClassCastException
        // here.
        val root = view as SwipeRefreshLayout
        return BalanceBinding(root, contentRecyclerView, root)
    }

    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Null emissions are skipped, so the list keeps its last items instead of being cleared.
        viewModel.items?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                contentAdapter.updateItems(items)
            }
        }

        viewModel.transactionsLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // The safe calls skip the spinner update once the binding is gone.
                binding?.root?.setRefreshing(isLoading)
            }
        }

        // Cleared for each new view, so the first scroll event of that view is handled as a
        // change.
        lastVisible = null
        val lifecycle = viewLifecycleOwner.lifecycle
        // The view lifecycle scope cancels collection when the view is destroyed.
        // repeatOnLifecycle stops collection below STARTED and restarts it, and lastVisible
        // carries over across those restarts.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isScrollingEventFlow.collect { isScrolling ->
                    val previous = lastVisible
                    // Repeats are dropped, so each change adds or removes the listener once, and a
                    // value re-emitted after a restart is ignored.
                    if (isScrolling == previous) return@collect
                    lastVisible = isScrolling
                    if (isScrolling) {
                        // Example: on true with a bonus holder on screen, the listener is removed,
                        // the coach-mark use case runs and the holder shakes. With no such holder
                        // visible, the listener is added instead.
                        findFirstVisibleBalanceHolder()?.let {
                            binding?.contentRecyclerView?.removeOnScrollListener(balanceDecoration)
                            viewModel.hideCoachMarkUseCase.run()
                            it.shakeAnimator.start()
                        } ?: run {
                            binding?.contentRecyclerView?.addOnScrollListener(balanceDecoration)
                        }
                    } else {
                        // Equal values were filtered out above, so a non-null previous here must
                        // be true. The first false of a view therefore removes nothing.
                        if (previous != null) {
                            binding?.contentRecyclerView?.removeOnScrollListener(balanceDecoration)
                        }
                    }
                }
            }
        }
    }

    override fun onBindingCreated(
        binding: BalanceBinding,
        savedInstanceState: Bundle?,
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.root.apply {
            applyRefreshColors(activity)
            // The swipe gesture runs the same reload call that is passed to action dispatch.
            setOnRefreshListener { viewModel.refresh(BalanceViewModel.LoadingState.LOADING, false) }
        }

        // Kept in a local so the paging listener and the list share one manager.
        val layoutManager = WrappedLinearLayoutManager(context)
        binding.contentRecyclerView.apply {
            setNoOverScroll()
            adapter = contentAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(PagingScrollListener(layoutManager, this@BalanceFragment))
        }
    }

    override fun onDisplayBalanceClick() {
        viewModel.sendChangeSettingsEvent()
    }

    override fun onPause() {
        super.onPause()

        // isVisible stays false from this point until the next onResume.
        viewModel.isVisible.value = false
    }

    override fun onResume() {
        super.onResume()

        viewModel.isVisible.value = true
    }

    override fun onPromoCodeClick() {
        viewModel.navigate(EnterPromoCodeDialogNavCmd())
    }

    override fun onNotificationsClick() {
        viewModel.navigate(NotificationsNavCmd())
    }

    override fun onActionSelected(action: Action) {
        // The trailing lambda repeats the swipe refresh call.
        ActionDispatcher.dispatch(action, 4100, this) {
            viewModel.refresh(BalanceViewModel.LoadingState.LOADING, false)
        }
    }

    override fun onTransactionClick(transaction: Transaction) {
        viewModel.onClickTransaction(transaction)
    }

    override fun onTransactionAction(transaction: Transaction) {
        // Branches follow the declaration order of the transaction's action
        when (transaction.action.ordinal) {
            // Ordinal 3 opens a selector whose Confirm or Cancel result reaches the same
            // view-model calls as ordinals 2 and 1 through onResult. Ordinals above 3 do nothing.
            0 -> viewModel.onClickTransaction(transaction)
            1 -> viewModel.onCancelTransaction(transaction)
            2 -> viewModel.onConfirmTransaction(transaction)
            3 -> viewModel.navigate(
                SelectorDialogNavCmd(
                    PaymentActionsSelectorBundle(transaction)
                )
            )
        }
    }

    override fun onBonusSelected(bonus: Bonus) {
        logger.logWithTag("onClick bonus = $bonus", "NEW_BONUSES_DEBUG_TAG")
        // The bonus is recorded before its navigation command is built and issued.
        viewModel.setLastClickedBonus(bonus)
        viewModel.navigate(
            when (bonus) {
                is Bonus.LocalBonus -> bonus.createBonusRulesNavCmd()
                is Bonus.ServerBonus -> bonus.createBonusInfoNavCmd()
            }
        )
    }

    override fun onWithdrawClick() {
        viewModel.onClickWithdraw()
    }

    override fun onDepositClick() {
        viewModel.onClickDeposit()
    }

    override fun navigate(
        screen: Int,
        data: Map<String, Any?>
    ) {
        // Base handling runs first for every screen; only 706 gets extra work here.
        super.navigate(screen, data)

        if (screen == 706) {
            // A missing key or a value of another type returns without cancelling anything.
            val transaction = data["CANCEL_TRANSACTION_DATA_KEY"] as? Transaction ?: return
            viewModel.cancelTransaction(transaction)
        }
    }

    override fun onResult(
        result: Any?,
        selectorBundle: SelectorBundle
    ) {
        // Results from other selector bundles are ignored, and a result that is neither Confirm
        // nor Cancel does nothing.
        if (selectorBundle is PaymentActionsSelectorBundle) {
            (result as? PaymentActionsSelectorBundle.Actions.Confirm)?.let {
                viewModel.onConfirmTransaction(it.transaction)
            }
            (result as? PaymentActionsSelectorBundle.Actions.Cancel)?.let {
                viewModel.onCancelTransaction(it.transaction)
            }
        }
    }

    /**
     * Scans the visible positions from top to bottom and returns the first ShakingBonusViewHolder.
     * It returns null when there is no binding, the layout manager is not linear, or no such
     * holder is visible.
     */
    internal fun findFirstVisibleBalanceHolder(): ShakingBonusViewHolder? {
        val recyclerView = binding?.contentRecyclerView ?: return null
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisible..lastVisible) {
            // Positions without a bound holder give null and are skipped.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder is ShakingBonusViewHolder) {
                return viewHolder
            }
        }
        return null
    }

}
