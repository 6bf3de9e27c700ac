/*
 * Holds the balance screen's state. Transaction pages load one at a time into balances and are
 * combined with the user, new bonus ids, bet drafts and the hide-balance setting into list items.
 * Every load goes through loadBalances, which keeps at most one job. A refresh, a finished cancel
 * and each emitter event reload from page 1, while the scroll listener appends pages. A cancel is
 * first confirmed in a dialog, then run by WannaCancelTransactionAction through this view model's
 * public loader, repositories and error mapper. isScrollingEventFlow decides when the one-time
 * guide may play.
 */
package app.balance.ui

import adapter.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.analytics.events.DepositClickEvent
import app.analytics.events.SettingsChangeEvent
import app.bonusList.BonusItemsProvider
import app.callbacks3.UserEventListener
import app.contracts.ResettableFlowStore
import app.contracts.UiSettingsStore
import app.domain.auth.BetDraftStore
import app.domain.auth.TransactionsRepository
import app.domain.auth.UserSession
import app.drive.Transaction
import app.drive.TransactionsPage
import app.error.ErrorMessageMapper
import app.impl.EventEmitter
import app.repository.impl.BonusRepositoryImpl
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.Status
import com.welteza.app.model.navCmd.ConfirmTransactionNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.TransactionDetailsNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow

/**
 * Runs one cancel of one transaction while showing the shared loader: the repository cancel, a 500
 * ms wait and a balance refresh, then either a reload on success or a dialog otherwise.
 */
class WannaCancelTransactionAction(
    private val viewModel: BalanceViewModel,
    private val transaction: Transaction,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.loader.showLoading()
            // A transaction whose cancel is null never reaches the repository; the false result
            // leads to the can't-cancel dialog below.
            if (transaction.cancel == null) {
                false
            } else {
                // The repository's boolean picks the branch in onSuccess; if it throws, the wait
                // and the balance refresh are skipped and onFailure runs.
                val isSuccess = viewModel.transactionsRepository.cancelTransaction(transaction)
                delay(500)
                viewModel.userRepository.refreshBalance()
                isSuccess
            }
        }.onSuccess { isSuccess ->
            viewModel.loader.hideLoading()
            if (isSuccess) {
                // Reloads from page 1 without the loader, as the loader was just hidden.
                viewModel.updateBalances(false)
            } else {
                viewModel.postUiMessage(
                    DialogUIMessage.Builder()
                        .withMessage(R.string.err_can_not_back_transaction)
                        .withPositiveActionText(R.string.ok).create()
                )
            }
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> {
                    // A cancellation with a cause is posted as that cause's mapped error; a
                    // cancellation without one posts nothing.
                    val finalThrowable = throwable.cause
                    if (finalThrowable != null) {
                        viewModel.loader.hideLoading()
                        viewModel.postError(viewModel.errorMapper.map(finalThrowable))
                    }
                }
                else -> {
                    viewModel.loader.hideLoading()
                    viewModel.postError(viewModel.errorMapper.map(throwable))
                }
            }
        }
    }
}

/**
 * Delay in the guide flow when the guide is enabled.
 */
private const val GUIDE_FLOW_DELAY = 1500L

/**
 * The balance screen: the user's balances and bonuses over the pages of transactions, loaded page
 * by page, and the one-time guide that shakes the bonus row to show the hide-balance switch.
 */
class BalanceViewModel(
    private val userEventListener: UserEventListener,
    private val uiSettingsStore: UiSettingsStore,
    private val flowStore: ResettableFlowStore,
    session: UserSession,
    loadingStateHolder: LoadingStateHolder,
    betDraftStore: BetDraftStore,
    val errorMapper: ErrorMessageMapper,
    private val bonusController: BonusRepositoryImpl,
    private val bonusItemsProvider: BonusItemsProvider,
    val transactionsRepository: TransactionsRepository,
    driveTimerEventBus: EventEmitter,
) : BaseViewModel() {

    enum class LoadingState { NONE, LOADING }

    enum class LoadType { REFRESH, PAGING }

    /**
     * These public aliases, together with errorMapper and transactionsRepository, let
     * WannaCancelTransactionAction reach them from outside.
     */
    val userRepository: UserSession = session
    val loader: LoadingStateHolder = loadingStateHolder

    /** Follows the screen's pause and resume. */
    val isVisible = MutableStateFlow(false)

    /** The pages loaded so far, in load order. */
    val balances = MutableStateFlow<Resource<List<TransactionsPage>>>(Resource.loading())

    /**
     * Set by refresh and set back to false when any load job ends, whether it succeeds, fails or
     * is cancelled.
     */
    private val transactionsLoadingFlow = MutableStateFlow(false)
    val transactionsLoading: LiveData<Boolean> = transactionsLoadingFlow.asLiveData(coroutineContext)

    /**
     * Rebuilt whenever any of the five sources emits. The badge shows when at least one bet draft
     * exists. The cases are checked in order, so a null user gives the fallback items even when
     * pages are loaded, and the loading state falls through to the spaced items.
     */
    val items: LiveData<List<ListItem>> = combine(
        userRepository.observeUser(),
        balances,
        bonusController.getBonusRouter(),
        betDraftStore.observeDrafts(),
        uiSettingsStore.hideBalanceFlow,
    ) { user, balances, newBonusIds, messages, isBalanceHidden ->
        val showBadge = messages.isNotEmpty()
        when {
            user == null -> bonusItemsProvider.getFallbackItems()
            balances.status == Status.SUCCESS ->
                bonusItemsProvider.buildBetItems(user, balances.requireData(), newBonusIds, showBadge, isBalanceHidden)
            balances.status == Status.ERROR ->
                bonusItemsProvider.buildErrorItems(user, balances.error, showBadge, newBonusIds, isBalanceHidden)
            else -> bonusItemsProvider.buildSpacedItems(user, newBonusIds, showBadge, isBalanceHidden)
        }
    }.asLiveData(coroutineContext)

    /** Marks the hide-balance guide as shown, so it does not come again. */
    val hideCoachMarkUseCase = Runnable { flowStore.reset() }

    /**
     * True (after 1.5 s) while the screen is visible, the guide was not shown yet and no refresh
     * runs; the screen then shakes the bonus row once.
     */
    val isScrollingEventFlow = combine(
        combine(isVisible, flowStore.stateFlow) { visible, wasShown -> visible && !wasShown },
        combine(transactionsLoadingFlow, loader.isLoading) { refreshing, swipeActive -> swipeRefreshFilter(refreshing, swipeActive) },
    ) { guideEnabled, guideSuppressed -> guideFlowFilter(guideEnabled, guideSuppressed) }
        .mapLatest { guideFlowDelay(it) }
        .distinctUntilChanged()

    /**
     * Each loadBalances cancels and replaces this job, and pagingInProgress reads it.
     */
    private var loadJob: Job? = null

    /** True while a load of balances runs. */
    val pagingInProgress: Boolean get() = loadJob?.isActive == true

    /** False after a next-page load failed, until one succeeds. */
    var isLoadNextPageFinished = true
        /**
         * Set true by every successful load and false only by a failed PAGING load; a failed
         * REFRESH leaves it unchanged.
         */
        private set

    private var lastClickedBonus: Bonus? = null

    init {
        loadBalances(LoadType.REFRESH, false)
        // Another screen changed the transactions (a payment page, a cancel): reload them.
        launch(Dispatchers.Main) { driveTimerEventBus.flow.asFlow().collect { updateBalances(false) } }
    }

    /**
     * REFRESH reloads from the first page; PAGING adds the page after the last one loaded. A
     * running load is cancelled.
     */
    fun loadBalances(loadType: LoadType, withLoader: Boolean) {
        // Cancelling first keeps an older load from writing its pages after a newer one; the
        // cancelled job's CancellationException is caught below and changes neither balances nor
        // the paging flag.
        loadJob?.cancel()
        loadJob = launch {
            // PAGING appends to the pages already loaded; REFRESH starts from an empty list, so
            // its result replaces them all.
            val loaded = if (loadType == LoadType.PAGING) balances.value.data.orEmpty() else emptyList()
            if (withLoader) loader.showLoading()
            runCatching {
                // Asks for one past the last loaded page number, or page 1 when none is loaded:
                // with pages 1 and 2 loaded, PAGING asks for page 3, while REFRESH always asks for
                // page 1.
                transactionsRepository.getTransactionsPage((loaded.lastOrNull()?.page?.number ?: 0) + 1)
            }.onSuccess { page ->
                isLoadNextPageFinished = true
                balances.value = Resource.success(loaded + page)
            }.onFailure {
                if (it !is CancellationException) {
                    // A failed next page keeps the list as a success and only clears the retry
                    // flag; a failed refresh makes balances an error that still carries the
                    // earlier pages.
                    if (loadType == LoadType.PAGING) isLoadNextPageFinished = false
                    else balances.value = Resource.error(it, balances.value.data)
                }
            }
            // Runs after any outcome; the hide pairs with the show above because both use the same
            // withLoader.
            transactionsLoadingFlow.value = false
            if (withLoader) loader.hideLoading()
        }
    }

    fun loadNextPage() {
        // Unlike loadBalances, this never cancels a running load, REFRESH included; it simply does
        // nothing then.
        if (!pagingInProgress) loadBalances(LoadType.PAGING, false)
    }

    fun updateBalances(withLoader: Boolean) = loadBalances(LoadType.REFRESH, withLoader)

    /** LOADING shows the pull-to-refresh spinner; the user's balance is refreshed too. */
    fun refresh(loadingState: LoadingState, withLoader: Boolean) {
        // NONE sets the flag to false, so a refresh with NONE also clears a spinner that is still
        // showing.
        transactionsLoadingFlow.value = loadingState == LoadingState.LOADING
        userRepository.refreshBalance()
        updateBalances(withLoader)
    }

    /** Shows or hides the balance and reports the new setting. */
    fun sendChangeSettingsEvent() {
        // Flips the current hide-balance value, passes the flipped value to setAnimationsEnabled
        // and reports that same value.
        val isBalanceHidden = !uiSettingsStore.hideBalanceFlow.value
        uiSettingsStore.setAnimationsEnabled(isBalanceHidden)
        userEventListener.report(SettingsChangeEvent(SettingsHelper.displayBalance(isBalanceHidden), Screen.BALANCE, null))
    }

    fun onClickTransaction(transaction: Transaction) = navigate(TransactionDetailsNavCmd(transaction))

    fun onConfirmTransaction(transaction: Transaction) = navigate(ConfirmTransactionNavCmd(transaction = transaction))

    /** Asks first; the dialog's positive answer comes back to the screen as screen 706. */
    fun onCancelTransaction(transaction: Transaction) {
        postUiMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.cancel_this_transaction_question)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(706)
                .withData("CANCEL_TRANSACTION_DATA_KEY", transaction)
                .create()
        )
    }

    fun cancelTransaction(transaction: Transaction) {
        // The action reports its own outcome through the loader, dialogs and errors.
        launch { WannaCancelTransactionAction(this@BalanceViewModel, transaction)() }
    }

    /** The clicked bonus is no longer new. */
    fun setLastClickedBonus(bonus: Bonus) {
        lastClickedBonus = bonus
        bonusController.activate(bonus)
    }

    fun onClickDeposit() {
        userEventListener.report(DepositClickEvent(Screen.BALANCE))
        navigate(DepositPaymentsNavCmd())
    }

    fun onClickWithdraw() = navigate(WithdrawalPaymentsNavCmd())

    /**
     * Either the pull-to-refresh flag or the shared loader alone is enough to hold the guide back.
     */
    private suspend fun swipeRefreshFilter(refreshing: Boolean, swipeActive: Boolean) =
        refreshing || swipeActive

    private suspend fun guideFlowFilter(guideEnabled: Boolean, guideSuppressed: Boolean) =
        !guideSuppressed && guideEnabled

    /**
     * Under mapLatest, any input change during this 1500 ms wait cancels it, so true comes out
     * only after the conditions held for the whole wait, while false comes out at once;
     * distinctUntilChanged then drops repeats.
     */
    private suspend fun guideFlowDelay(guideEnabled: Boolean): Boolean {
        if (guideEnabled) delay(GUIDE_FLOW_DELAY)
        return guideEnabled
    }
}
