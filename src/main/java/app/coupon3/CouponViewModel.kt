/*
 * Drives a single-bet coupon panel. It owns one OrdinarViewModel that holds the mutable bet state,
 * and collectors started in init keep that state in step with the user, the balance selection, the
 * coefficient-change setting, the theme, the coupon contents and routed item updates. Every
 * mutation goes through updateStateIf, which posts a new OrdinarViewState only when the mutation
 * reports a change. wannaPlaceBet validates the bet, marks it pending, places it through
 * CouponRepository, and then shows the success dialog or passes the failure to
 * handlePlaceBetError. hideOrdinar posts hide step 5 and, for the heavier strategies, resets the
 * bet fields and may remove the item from the coupon.
 */
package app.coupon3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.kz.R
import com.welteza.app.model.CoefficientChange
import com.welteza.app.model.CouponCache
import com.welteza.app.model.Event
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.betCurrency
import com.welteza.app.model.navCmd.BetErrorDialogNavCmd
import com.welteza.app.model.navCmd.BetSuccessDialogNavCmd
import com.welteza.app.model.uiValue
import com.welteza.app.uiCore.widget.CouponButton
import app.actions.CoefficientsChangesStore
import app.actions.ContextProvider
import app.actions.MatchesRouter
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.UiSettingsStore
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.CouponRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.drive.Stake
import app.error.ErrorMessageMapper
import app.common.util.MoneyFormatter
import app.common.util.NetworkErrors
import app.common.util.getStringOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Some dependencies are only handed to OrdinarViewModel at construction. The internal ones are
 * also used directly by this class.
 */
class CouponViewModel(
    uiSettings: UiSettingsStore,
    gameSettings: BalanceStore,
    userRepository: UserSession,
    coeffChangesStorage: CoefficientsChangesStore,
    currenciesRepository: BetCurrencyProvider,
    remoteSettingsGetter: AppSettings,
    actualContextProvider: ContextProvider,
    internal val appReport: UserEventListener,
    internal val application: Application,
    internal val betSettings: CoefficientChangeSettings,
    internal val couponRepository: CouponRepository,
    internal val ordinarItemBridge: MatchesRouter,
    private val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    /**
     * Built once, with the theme read from uiSettings at construction time. Later theme changes
     * reach it only through the themeFlow collector in init.
     */
    private val ordinarViewModel: OrdinarViewModel = OrdinarViewModel(
        betSettings,
        uiSettings.getTheme(),
        application,
        gameSettings,
        userRepository,
        coeffChangesStorage,
        currenciesRepository,
        remoteSettingsGetter,
        actualContextProvider,
    )
    val betState: OrdinarViewModel get() = ordinarViewModel
    /**
     * hideStep exposes this same object. This class only ever posts 5 to it.
     */
    val hideStepLiveData = MutableLiveData<Int>()
    val hideStep: MutableLiveData<Int> = hideStepLiveData
    /**
     * Never written in this class. buttonViewState reads it, and each emission stores its negation
     * in CouponCache.ORDINAR_VIEW_SHOWN.
     */
    val isAllowedFlow = MutableStateFlow(true)
    val isPlacingFlow = MutableStateFlow(false)
    /**
     * Checked first by hideOrdinar. The UI_AND_DATA and UI_AND_DATA_AND_DELETE strategies clear
     * it.
     */
    var isOrdinarShown = false
    /**
     * Keeps the last button ViewState, so an emptied coupon still shows the previous text instead
     * of the default.
     */
    val buttonState = CouponButtonHolder()
    val errorMessageLiveData = ViewModelEvents<String>()
    val errorMessageData: ViewModelEvents<String> = errorMessageLiveData
    val eventLiveData = ViewModelEvents<Event>()
    val eventData: ViewModelEvents<Event> = eventLiveData
    val viewStateLiveData = MutableLiveData<OrdinarViewState>()
    val viewStateData: MutableLiveData<OrdinarViewState> = viewStateLiveData
    val isLoadingLiveData = MutableLiveData(false)
    val isLoadingData: MutableLiveData<Boolean> = isLoadingLiveData

    /**
     * combine emits only after all three flows have emitted once, and then again on any later
     * emission. The button is enabled only when isPlacing and isAllowed are true and the coupon is
     * not empty. Example: with 3 items the left text is "3" and the right text is the uiValue of
     * expressCoefficientWithBonus. With 0 items it reuses the stored state, or "1" and "1.0" if
     * nothing was stored yet. A timeout of 0 stops collection as soon as the LiveData loses its
     * last observer.
     */
    val buttonViewState = combine(
        isPlacingFlow,
        couponRepository.couponWrapperFlow(),
        isAllowedFlow
    ) { isPlacing, currentCouponWrapper, isAllowed ->
        val buttonIsEnabled = isPlacing && isAllowed && currentCouponWrapper.size > 0
        // This is a global side effect that runs on every emission, even when the button state
        // does not change.
        CouponCache.ORDINAR_VIEW_SHOWN = isAllowed.not()
        val buttonViewState = if (currentCouponWrapper.size == 0) {
            buttonState.viewState ?: CouponButton.ViewState("1", "1.0")
        } else {
            val textBtnLeft = currentCouponWrapper.size.toString()
            val textBtnRight = currentCouponWrapper.expressCoefficientWithBonus.uiValue
            CouponButton.ViewState(textBtnLeft, textBtnRight)
        }

        CouponButtonState(
            enabled = buttonIsEnabled,
            viewState = buttonViewState
        ).also {
            buttonState.viewState = it.viewState
        }
    }.asLiveData(this.coroutineContext, 0L)

    /**
     * Each collector runs in this view model's own scope through launchIn(this), so all of them
     * stop when that scope is cancelled.
     */
    init {
        // When the user changes from null to a non-null value, the stake text is reformatted from
        // the current item. When the new user has no bonuses, or is null, any selected bonus is
        // dropped. The block returns whether the user changed, so identical emissions post
        // nothing.
        userRepository.observeUser()
            .onEach { user ->
                updateStateIf {
                    with(ordinarViewModel) {
                        val changed = this.user != user
                        if (changed) {
                            if (this.user == null && user != null) {
                                this.sourceAmountText =
                                    OrdinarViewModel.formatStakeAmount(ordinarItem, this.gameSettings)
                            }
                            this.user = user
                            if (user?.bonuses.orEmpty().isEmpty()) {
                                this.selectedBonus = null
                                this.isBonusApplied = false
                            }
                        }
                        changed
                    }
                }
            }.launchIn(this)
        // Only the first component of each emission is used, as the bonus-balance flag.
        gameSettings.isBalanceLoadedFlow
            .onEach { (newIsBonusBalanceSelected) ->
                updateStateIf {
                    with(ordinarViewModel) {
                        val fieldChanged = isBonusSelected != newIsBonusBalanceSelected
                        if (fieldChanged) {
                            isBonusSelected = newIsBonusBalanceSelected
                        }
                        fieldChanged
                    }
                }
            }
            .launchIn(this)
        betSettings.coefficientFlow
            .onEach { newStrategyOfChangedCoefficient ->
                updateStateIf {
                    with(ordinarViewModel) {
                        val fieldChanged = this.strategyOfChangedCoefficient != newStrategyOfChangedCoefficient
                        if (fieldChanged) {
                            this.strategyOfChangedCoefficient = newStrategyOfChangedCoefficient
                        }
                        fieldChanged
                    }
                }
            }
            .launchIn(this)
        uiSettings.themeFlow
            .onEach { newUITheme ->
                updateStateIf {
                    with(ordinarViewModel) {
                        val isThemeChanged = this.uiTheme != newUITheme
                        if (isThemeChanged) {
                            this.uiTheme = newUITheme
                        }
                        isThemeChanged
                    }
                }
            }
            .launchIn(this)

        // Looks up the coupon entry with the same stake id as the current item. If the item is no
        // longer in the coupon, the emission is ignored. Otherwise the entry's maxBet is copied
        // into amount, which validateCouponBet uses as the upper limit.
        couponRepository.couponWrapperFlow()
            .onEach { currentCouponWrapper ->
                val newItem = ordinarViewModel.ordinarItem
                    .let { item -> currentCouponWrapper.coupon.items.firstOrNull { it.stake.id == item.stake.id } }
                    ?: return@onEach
                updateStateIf {
                    val updated = ordinarViewModel.amount != newItem.stake.maxBet
                    if (updated) {
                        ordinarViewModel.amount = newItem.stake.maxBet
                    }
                    updated
                }
            }
            .launchIn(this)
        // Routed updates are dropped when they are null or belong to another stake.
        // updateOrdinarItem's Boolean result decides whether a new state is posted.
        ordinarItemBridge.getEventsFlow()
            .onEach { ordinarItem ->
                if (ordinarItem == null) return@onEach
                if (ordinarViewModel.ordinarItem.stake.id != ordinarItem.stake.id) return@onEach
                updateStateIf { ordinarViewModel.updateOrdinarItem(ordinarItem) }
            }
            .launchIn(this)
    }

    /** Posts a fresh view state when the given update reports a change. */
    fun updateStateIf(f: () -> Boolean) {
        // postValue allows calls from any thread. If several calls land before the main thread
        // runs, only the last state is delivered.
        if (f()) {
            viewStateLiveData.postValue(ordinarViewModel.toViewState())
        }
    }

    //region ===================================== open close =====================================

    fun hideOrdinar(strategy: HideOrdinarStrategy): HideOrdinarResult {
        // Even when the panel is not marked as shown, step 5 is still posted so the UI ends up
        // hidden.
        if (!isOrdinarShown) {
            hideStepLiveData.postValue(5)
            return HideOrdinarResult.NOTHING
        }
        return when (strategy) {
            HideOrdinarStrategy.NOTHING -> HideOrdinarResult.NOTHING
            HideOrdinarStrategy.UI -> {
                hideStepLiveData.postValue(5)
                HideOrdinarResult.UI_HIDDEN
            }
            HideOrdinarStrategy.UI_AND_DATA -> {
                isOrdinarShown = false
                // The returned screen arguments are not used in this branch.
                ordinarItemBridge.getScreenArgs()
                // The reset runs 300 ms later and always posts a new state, because its block
                // returns true.
                launch {
                    delay(300)
                    updateStateIf {
                        formatAndRefresh(ordinarViewModel)
                        true
                    }
                }

                hideStepLiveData.postValue(5)
                HideOrdinarResult.UI_AND_DATA_HIDDEN
            }
            HideOrdinarStrategy.UI_AND_DATA_AND_DELETE -> {
                isOrdinarShown = false
                val selectedItem = ordinarItemBridge.getScreenArgs()

                // Fast bets stay in the coupon. Only regular selections are removed, by apid and
                // screen.
                if (ordinarViewModel.analyticsBundle.isFastBet.not()) {
                    couponRepository.removeByApid(
                        selectedItem.apid,
                        selectedItem.screen,
                    )
                }

                // The order is fixed: the hide step is posted after 200 ms, and the fields are
                // reset 300 ms after that, 500 ms in total.
                launch {
                    delay(200)
                    hideStepLiveData.postValue(5)

                    delay(300)
                    updateStateIf {
                        formatAndRefresh(ordinarViewModel)
                        true
                    }
                }

                HideOrdinarResult.UI_AND_DATA_HIDDEN
            }
        }
    }

    //endregion

    //region ======================================= bet =======================================

    fun wannaPlaceBet() {
        // On a validation failure the current state is reposted and the message is sent as a
        // one-off event. Nothing is placed.
        val validationError = validateCouponBet()
        if (validationError != null) {
            updateStateIf { true }
            errorMessageLiveData.postValue(validationError)
            return
        }

        launch {
            // isCouponAvailable is set to true before the request. If it is already true, nothing
            // is reposted. Any throw inside this try block, including an unsupported PlaceBet
            // kind, goes to handlePlaceBetError.
            val ticket1x2FirebaseWrapper = try {
                updateStateIf {
                    with(ordinarViewModel) {
                        if (isCouponAvailable) {
                            return@updateStateIf false
                        } else {
                            isCouponAvailable = true
                            return@updateStateIf true
                        }
                    }
                }
                isLoadingLiveData.postValue(true)
                // The loading flag is posted and then there is a 300 ms pause before the bet is
                // built and sent.
                delay(300)

                val analyticsBundle = ordinarViewModel.analyticsBundle
                val isFastBet = analyticsBundle.isFastBet
                // Only the two ordinar kinds are supported. For a regular ordinar, the second
                // element of the repository's pair is the value passed on to the success dialog.
                when (val pb = ordinarViewModel.buildPlaceBet()) {
                    is PlaceBet.Ordinar -> couponRepository.placeOrdinarBet(pb, isFastBet, analyticsBundle).second
                    is PlaceBet.OrdinarBonus -> couponRepository.placeOrdinarBonusBet(pb, isFastBet, analyticsBundle)
                    else ->
                        throw IllegalStateException("Cannot execute " + pb.javaClass.simpleName)
                }
            } catch (t: Throwable) {
                // Catching Throwable also catches coroutine cancellation. On the JVM, kotlinx
                // CancellationException is this java.util.concurrent type, so handlePlaceBetError
                // sees it too.
                handlePlaceBetError(t)
                return@launch
            }

            // On success the flag set before the request is cleared, loading ends, the panel is
            // hidden with its data reset, and then the success dialog opens.
            updateStateIf {
                with(ordinarViewModel) {
                    if (isCouponAvailable) {
                        isCouponAvailable = false
                        return@updateStateIf true
                    } else {
                        return@updateStateIf false
                    }
                }
            }
            isLoadingLiveData.postValue(false)
            hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            navigate(BetSuccessDialogNavCmd(true, ticket1x2FirebaseWrapper))
        }
    }

    /**
     * A cancellation is handled only when it carries a cause, and then the cause is treated like
     * any other error. A cancellation without a cause returns without posting anything. The steps
     * are: apply the first coefficient change if the error has one, otherwise clear the pending
     * flag. A retryable network error shows a mapped message and leaves the panel open. Any other
     * error hides the panel and opens the error dialog.
     */
    private fun handlePlaceBetError(t: Throwable) {
        if (t is CancellationException) {
            val cause = t.cause
            if (cause != null) {
                isLoadingLiveData.postValue(false)
                val changes = NetworkErrors.parseCoefficientChanges(cause)
                // Only the first reported change is applied. Any others in the list are ignored.
                val change = changes?.getOrNull(0)
                if (change != null) {
                    updateStateIf { ordinarViewModel.applyCoefficientChange(change) }
                    eventLiveData.postValue(Event)
                    return
                }
                updateStateIf { ordinarViewModel.clearBetPending() }
                if (NetworkErrors.isRetryableNetworkError(cause)) {
                    postError(errorMessageHandler.map(cause))
                    return
                }
                hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
                navigate(BetErrorDialogNavCmd)
            }
        } else {
            isLoadingLiveData.postValue(false)
            val changes = NetworkErrors.parseCoefficientChanges(t)
            val change = changes?.getOrNull(0)
            if (change != null) {
                updateStateIf { ordinarViewModel.applyCoefficientChange(change) }
                eventLiveData.postValue(Event)
                return
            }
            updateStateIf { ordinarViewModel.clearBetPending() }
            if (NetworkErrors.isRetryableNetworkError(t)) {
                postError(errorMessageHandler.map(t))
                return
            }
            hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
            navigate(BetErrorDialogNavCmd)
        }
    }

    /** Updates the stake coefficient from a reported change. Returns true if state changed. */
    private fun OrdinarViewModel.applyCoefficientChange(change: CoefficientChange): Boolean {
        // Does nothing when the bet is not pending and a change was already applied. Example: the
        // first rejection, while pending, updates the stake and sets the flags to false and true.
        // A repeat after that returns false, and no new state is posted.
        if (!isCouponAvailable && isCoefficientChanged) return false
        val newStake = Stake.copyWithCoefficient(
            ordinarItem.stake, change.newCoefficient
        )
        val updatedOrdinarItem = ordinarItem.copy(stake = newStake)
        updateOrdinarItem(updatedOrdinarItem)
        isCouponAvailable = false
        isCoefficientChanged = true
        return true
    }

    /** Clears coupon-pending flag. Returns true if state changed. */
    private fun OrdinarViewModel.clearBetPending(): Boolean {
        if (!isCouponAvailable) return false
        isCouponAvailable = false
        return true
    }

    @Suppress("NOTHING_TO_INLINE")
    internal fun formatAndRefresh(viewModel: OrdinarViewModel) {
        with(viewModel) {
            sourceAmountText = OrdinarViewModel.formatStakeAmount(ordinarItem, gameSettings)
            amount = null
            selectedBonus = null
            isBonusApplied = false
            isCouponAvailable = false
            isCoefficientChanged = false
        }
    }

    /**
     * Checks run in order and the first failure wins. A selected bonus skips all checks. After
     * that come a blank amount, the balance (only when the user and balance are known), the
     * per-currency minimum, and then the maximum from amount. Example: with a minimum of 100 and a
     * stake of 50, the minimum message is returned, with [VALUE] replaced by the formatted 100
     * plus the currency symbol.
     */
    private fun validateCouponBet(): String? {
        if (ordinarViewModel.findSelectedBonus() != null) return null

        if (ordinarViewModel.sourceAmountText.isBlank()) {
            return application.getStringOrEmpty(R.string.validation_bet_amount_empty)
        }

        val user = ordinarViewModel.userRepository.getUser()
        val balance = user?.balance?.value
        if (balance != null && ordinarViewModel.getStakeAmount() > balance) {
            return application.getStringOrEmpty(R.string.validation_bet_insufficient_funds)
        }

        val betCurrency = ordinarViewModel.userRepository.getUser().betCurrency
        // The minimum comes from remote bet settings for the user's bet currency, resolved through
        // the currency provider.
        val minBet = ordinarViewModel.remoteSettingsGetter.betSettings.minBetForCurrency(betCurrency, ordinarViewModel.currenciesRepository)
        if (ordinarViewModel.getStakeAmount() < minBet) {
            return application.getStringOrEmpty(R.string.validation_bet_amount_min).replace("[VALUE]", MoneyFormatter.appendCurrencySymbol(MoneyFormatter.formatAmount(minBet), betCurrency), false)
        }

        // amount holds the maxBet copied from the coupon entry. While it is null, there is no
        // upper limit.
        val maxBet = ordinarViewModel.amount
        if (maxBet != null && ordinarViewModel.getStakeAmount() > maxBet) {
            return application.getStringOrEmpty(R.string.validation_bet_amount_max).replace("[VALUE]", MoneyFormatter.appendCurrencySymbol(MoneyFormatter.formatAmount(maxBet), betCurrency), false)
        }

        return null
    }

    //endregion
}
