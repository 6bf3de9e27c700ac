/*
 * Backs the coupon screen by owning a BetCouponController that holds the coupon, user, theme,
 * settings and placement flags, and by publishing a rebuilt view state through couponLive whenever
 * that controller changes. Each flow observed in the second init block, and each step of bet
 * placement, goes through updateCouponIfChanged: its lambda mutates the controller and returns
 * whether anything changed. wannaPlaceBet checks the amount locally, then places the bet in a
 * coroutine. The result leads to a success dialog, a coefficient-change refresh that shakes the
 * affected items, an error dialog, or a posted error. Construction clears stored coefficient
 * changes and switches the repository to frequent refresh, and onCleared reverses both.
 */
package coupon

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import com.welteza.app.kz.R
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponRefreshType
import com.welteza.app.model.CouponType
import com.welteza.app.model.Defaults
import com.welteza.app.model.Event
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.TotalOrHandicapChanging
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.BetErrorDialogNavCmd
import com.welteza.app.model.navCmd.BetSuccessDialogNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.drive.Bet as PlacedBet
import app.error.ErrorMessageMapper
import app.actions.ActivityProvider
import app.actions.CoefficientsChangesStore
import app.actions.ContextProvider
import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.callbacks3.UserEventListener
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.CouponRepository
import app.domain.auth.couponWrapper
import app.domain.auth.couponWrapperFlow
import app.domain.auth.UserSession
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.UiSettingsStore
import app.common.util.AndroidUtils
import app.common.util.MoneyFormatter
import app.common.util.NetworkErrors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * The first six parameters are plain constructor parameters, not fields: they are used only during
 * construction, in the controller and the init blocks.
 */
class CouponViewModel(
    gameSettings: BalanceStore,
    userRepository: UserSession,
    currenciesRepository: BetCurrencyProvider,
    remoteSettingsGetter: AppSettings,
    actualContextProvider: ContextProvider,
    actualActivityProvider: ActivityProvider,
    val appReport: UserEventListener,
    val uiSettings: UiSettingsStore,
    val application: Application,
    val betSettings: CoefficientChangeSettings,
    private val navCmdPipeline: NavCmdPipeline,
    val couponRepository: CouponRepository,
    val couponDialogBundle: CouponDialogBundle,
    private val coeffChangesStorage: CoefficientsChangesStore,
    val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {

    companion object {
        /**
         * Screen tag passed into both analytics bundles as the current screen.
         */
        val SCREEN = Screen.COUPON
    }

    /**
     * Declared first because the initializers and init blocks below read it; its theme and coupon
     * start from a one-time snapshot that the flows in the second init block keep current
     * afterwards.
     */
    private val state = BetCouponController(
        betSettings,
        coeffChangesStorage,
        actualActivityProvider,
        uiSettings.getTheme(),
        couponDialogBundle.initialCouponType,
        gameSettings,
        couponRepository.couponWrapper,
        userRepository,
        currenciesRepository,
        remoteSettingsGetter,
        actualContextProvider,
    )

    /** The coupon state the fragment's listeners edit. */
    val couponState: BetCouponController get() = state

    /**
     * The ordinar bundle goes to the two ordinar placement calls, and the express bundle goes to
     * the four system and express ones.
     */
    private val ordinarAnalyticsBundle: OrdinarAnalyticsBundle
    private val expressAnalyticsBundle: ExpressSystemAnalyticsBundle

    init {
        // Built with SCREEN and the screen the coupon was opened from, taken from
        // couponDialogBundle.fromScreen.
        ordinarAnalyticsBundle = OrdinarAnalyticsBundle(
            SCREEN,
            false,
            couponDialogBundle.fromScreen,
            null,
            null,
        )
        expressAnalyticsBundle = ExpressSystemAnalyticsBundle(
            couponDialogBundle.fromScreen,
            SCREEN
        )
    }

    /**
     * Each event stream has a View twin that is the same object, so posting and observing share
     * one instance.
     */
    val errorTextLive = ViewModelEvents<String>()
    val errorTextView = errorTextLive

    val finishEventLive = ViewModelEvents<Event>()
    val finishEventView = finishEventLive

    val viewStateLive = ViewModelEvents<CouponEffect>()
    val viewStateView = viewStateLive

    val alertEventLive = ViewModelEvents<Event>()
    val alertEventView = alertEventLive

    private val balanceMapper = BalanceViewStateHolder()
    /**
     * Combines the current user with uiSettings.animationsEnabledFlow, named isHidden here; when
     * it is true, balanceText is empty and the hidden form of the balance goes into
     * balanceHiddenText, and when false the reverse.
     */
    val balanceViewState = combine(
        userRepository.observeUser(),
        uiSettings.animationsEnabledFlow,
    ) { user, isHidden ->
        if (user == null) {
            // With no user, falls back to the state held by BalanceViewStateHolder.
            balanceMapper.state
        }
        else {
            BalanceViewState(
                balanceText = if (isHidden) "" else user.getUiBalance(false),
                isBalanceHidden = isHidden,
                balanceHiddenText = if (isHidden) user.getUiBalance(true) else ""
            )
        }
    }.asLiveData(coroutineContext, 0L)

    /**
     * Seeded with a view state built at construction; it must stay above the second init block,
     * because Kotlin runs initializers in textual order and the flows started there post to it
     * through updateCouponIfChanged.
     */
    private val couponLive = MutableLiveData(state.buildViewState())
    val couponView = couponLive

    init {
        // Starts with no remembered coefficient changes; onCleared clears them again.
        coeffChangesStorage.removeAll()

        // Frequent refresh lasts for the lifetime of this view model; onCleared switches back to
        // INFREQUENTLY.
        couponRepository.changeRefreshType(CouponRefreshType.FREQUENTLY)
        if (couponRepository.couponWrapper.coupon.items.isEmpty()
            && couponRepository.couponWrapper.addingItems.isEmpty()
        ) {
        }
        // Each flow below is collected in this view model's scope and compares its value with the
        // controller's before assigning, so a view state is posted only on a real change.
        userRepository.observeUser()
            .onEach { user ->
                updateCouponIfChanged {
                    if (state.user != user) {
                        state.user = user
                        // A null user or one without bonuses also clears every strategy's selected
                        // bonus and turns off coefficient changes, so no bonus stays selected for
                        // a user who has none.
                        if (user?.bonuses.isNullOrEmpty()) {
                            state.systemStrategy.selectedBonus = null
                            state.expressStrategy.selectedBonus = null
                            state.ordinarStrategy.selectedBonus = null
                            state.isCoefficientChangeAllowed = false
                        }
                        true
                    }
                    else {
                        false
                    }
                }
            }
            .launchIn(this)

        gameSettings.isWithdrawalEnabledFlow
            .onEach {
                updateCouponIfChanged {
                    // The amount input enabled flag mirrors the latest isWithdrawalEnabledFlow value.
                    if (state.isAmountInputEnabled == it) {
                        false
                    }
                    else {
                        state.isAmountInputEnabled = it
                        true
                    }
                }
            }
            .launchIn(this)

        betSettings.coefficientFlow
            .onEach { newValue ->
                updateCouponIfChanged {
                    if (state.coefficientChangeStrategy == newValue) {
                        false
                    }
                    else {
                        state.coefficientChangeStrategy = newValue
                        true
                    }
                }
            }
            .launchIn(this)

        uiSettings.themeFlow.onEach { newTheme ->
            updateCouponIfChanged {
                if (state.theme == newTheme) {
                    false
                }
                else {
                    state.theme = newTheme
                    true
                }
            }
        }.launchIn(this)

        // A new coupon snapshot replaces the controller's; equality decides whether the view state
        // is rebuilt.
        couponRepository.couponWrapperFlow.onEach { newValue ->
            updateCouponIfChanged {
                if (state.coupon == newValue) {
                    false
                }
                else {
                    state.coupon = newValue
                    val systemStrategy = state.systemStrategy
                    // Keep the selected system only if the new coupon still offers it
                    if (newValue.coupon.system.items.find { it.id == systemStrategy.systemItem.id } == null) {
                        // Example: if the selected system id is gone and the new coupon offers
                        // systems A and B, A is selected; with no systems at all,
                        // Defaults.systemItem is used.
                        systemStrategy.systemItem = newValue.coupon.system.items.getOrNull(0) ?: Defaults.systemItem
                    }
                    true
                }
            }
        }.launchIn(this)

        // Opens the totals-or-handicaps-changed dialog once, at construction, when the opening
        // bundle reports HasChanges.
        when (couponDialogBundle.totalOrHandicapChanging) {
            is TotalOrHandicapChanging.HasChanges -> navigate(UiMessageDialogNavCmd(buildTotalChangedDialog()))
            is TotalOrHandicapChanging.HasNotChanges -> Unit
        }

        // For an ordinar coupon, the screen is asked after 300 ms to scroll to the repository's
        // selected ordinar item. The couponType check skips this if the type changed during the
        // wait, and nothing is posted when no item is selected.
        if (couponDialogBundle.initialCouponType == CouponType.ORDINAR) {
            launch {
                delay(300)
                couponRepository.couponWrapper.coupon.ordinar.selected?.let { targetItem ->
                    if (state.couponType == CouponType.ORDINAR) {
                        viewStateLive.postValue(CouponEffect.ScrollToItem(targetItem))
                    }
                }
            }
        }
    }

    /**
     * Builds a cancelable dialog with a title, a message and a single OK action.
     */
    private fun buildTotalChangedDialog(): DialogUIMessage {
        val builder = DialogUIMessage.Builder()
        builder.withTitle(R.string.dialog_coupon_total_or_handicaps_changed_title)
        builder.withMessage(R.string.dialog_coupon_total_or_handicaps_changed_message)
        builder.withPositiveActionText(R.string.ok)
        builder.withCancelable(true)
        return builder.create()
    }

    /**
     * Sends navCmd straight through navCmdPipeline, waits 100 ms, then dismisses the coupon
     * through navigate; with a null command only the dismissal happens.
     */
    private suspend fun sendNavCmdAndDismiss(navCmd: AbstractNavCmd?) {
        if (navCmd != null) {
            navCmdPipeline.sendNavCmd(navCmd)
            delay(100)
        }

        navigate(DismissDialogNavCmd())
    }

    override fun onCleared() {
        super.onCleared()
        coeffChangesStorage.removeAll()
        couponRepository.changeRefreshType(CouponRefreshType.INFREQUENTLY)
    }

    /**
     * Runs changer on the caller's thread and rebuilds the full view state only when it returns
     * true; postValue lets background coroutines call this, and several posts before the main
     * thread runs may collapse into the last one.
     */
    fun updateCouponIfChanged(changer: () -> Boolean) {
        val isChanged = changer.invoke()
        if (isChanged) {
            val newViewState = state.buildViewState()
            couponLive.postValue(newViewState)
        }
    }

    /**
     * Checks run in order: a selected bonus skips every amount check; otherwise a blank amount,
     * then insufficient balance, then the currency minimum, then the strategy's maximum. The first
     * failure forces a view-state rebuild, posts its message to errorTextLive and returns before
     * any request.
     */
    fun wannaPlaceBet() {
        val strategy = state.couponStrategy
        val betAmountErrorText = if (strategy.selectedBonus != null) {
            null
        } else if (strategy.amountText.isBlank()) {
            AndroidUtils.getStringOrEmpty(state.contextProvider.getContext(), R.string.validation_bet_amount_empty)
        } else {
            val givenAmount = strategy.getAmount(state.user, state.coupon)
            when {
                // Balance comes from userRepository's current user rather than state.user; with no
                // user or no balance this branch is false and the checks go on. Example: a balance
                // of 200 and an amount of 250 gives the insufficient-funds message.
                state.userRepository.user?.balance?.value?.let { balance ->
                    givenAmount > balance
                } == true -> {
                    AndroidUtils.getStringOrEmpty(state.contextProvider.getContext(), R.string.validation_bet_insufficient_funds)
                }
                else -> {
                    // Example: with a minimum of 100 and an amount of 50, the placeholder [VALUE]
                    // in the min message is replaced by the formatted 100 with the currency symbol
                    // appended.
                    val currency = state.userRepository.user.getBetCurrency()
                    val betCurrencyMin = state.remoteSettingsGetter.betSettings
                        .minBetForCurrency(currency, state.currenciesRepository)
                    if (givenAmount < betCurrencyMin) {
                        AndroidUtils.getStringOrEmpty(state.contextProvider.getContext(), R.string.validation_bet_amount_min).replace(
                            oldValue = "[VALUE]",
                            newValue = MoneyFormatter.appendCurrencySymbol(MoneyFormatter.formatAmount(betCurrencyMin), currency),
                            ignoreCase = false
                        )
                    } else {
                        // A null maximum means no upper bound is checked.
                        val betCurrencyMax = strategy.getMaxBet2(state.coupon)
                        if (betCurrencyMax != null && givenAmount > betCurrencyMax) {
                            AndroidUtils.getStringOrEmpty(state.contextProvider.getContext(), R.string.validation_bet_amount_max).replace(
                                oldValue = "[VALUE]",
                                newValue = MoneyFormatter.appendCurrencySymbol(MoneyFormatter.formatAmount(betCurrencyMax), currency),
                                ignoreCase = false
                            )
                        } else {
                            null
                        }
                    }
                }
            }
        }
        if (betAmountErrorText != null) {
            // Forces a rebuild even though nothing in the controller changed.
            updateCouponIfChanged { true }
            errorTextLive.postValue(betAmountErrorText)
            return
        }

        launch {
            // The request is built from the controller's current user and coupon before the
            // in-progress flag is set.
            val placeBet = state.couponStrategy.createPlaceBet(state.user, state.coupon)
            // runCatching also catches CancellationException, which is why the failure branch
            // treats it separately.
            runCatching {
                updateCouponIfChanged {
                    // Marks the bet as in progress, rebuilding the view only on the change from
                    // false to true.
                    if (!state.isPlacingBet) {
                        state.isPlacingBet = true
                        true
                    }
                    else {
                        false
                    }
                }
                // The request starts 300 ms after the flag is set.
                delay(300)
                placeBet(placeBet)
            }.onSuccess {
                updateCouponIfChanged {
                    if (state.isPlacingBet) {
                        state.isPlacingBet = false
                        true
                    }
                    else {
                        false
                    }
                }
                // On success the flag is cleared first; then the success dialog command carrying
                // the placed bet is sent and the coupon is dismissed.
                sendNavCmdAndDismiss(BetSuccessDialogNavCmd(true, it))
            }.onFailure { throwable ->
                // A cancelled request is handled by the error it was cancelled with
                val error = if (throwable is CancellationException) {
                    // A cancellation with no cause ends the handler here, and nothing below runs.
                    throwable.cause ?: return@onFailure
                } else {
                    throwable
                }
                // A non-null result means the server reported changed coefficients; this branch is
                // checked before the retryable one.
                val coefChanges = NetworkErrors.parseCoefficientChanges(error)
                if (coefChanges != null) {
                    // Changes with a null stakeId match no coupon item, so they shake nothing.
                    val shadedMsgNames = coefChanges.mapNotNull { it.stakeId }.toSet()
                    logger.logWithTag("changed = $shadedMsgNames", "COUPON_DEBUG_TAG")
                    // Matches come from the repository's coupon as it was before the refresh
                    // below.
                    val changedItems = couponRepository.couponWrapper
                        .coupon.items.filter {
                            // The server names stakes by their id as text.
                            shadedMsgNames.contains(it.stake.stakeId.toString())
                        }
                    // In order: wait 500 ms, refresh the coupon, clear the in-progress flag and
                    // set hasChangedCoefficients, wait 250 ms, then ask the screen to shake the
                    // matched items and post finishEventLive.
                    delay(500)
                    couponRepository.refreshCoupon()
                    updateCouponIfChanged {
                        // Rebuilds when either flag needs changing; if the bet was no longer in
                        // progress and changes were already flagged, nothing is posted.
                        if (state.isPlacingBet || !state.hasChangedCoefficients) {
                            state.isPlacingBet = false
                            state.hasChangedCoefficients = true
                            true
                        }
                        else {
                            false
                        }
                    }
                    delay(250)

                    viewStateLive.postValue(CouponEffect.ShakeItems(changedItems))
                    finishEventLive.postValue(Event)
                }
                else if (!NetworkErrors.isRetryableNetworkError(error)) {
                    // A non-retryable error clears the flag, then the error dialog is shown and
                    // the coupon is dismissed.
                    updateCouponIfChanged {
                        if (state.isPlacingBet) {
                            state.isPlacingBet = false
                            true
                        }
                        else {
                            false
                        }
                    }
                    sendNavCmdAndDismiss(BetErrorDialogNavCmd)
                }
                else {
                    // A retryable network error leaves the coupon open and passes the mapped
                    // message to postError.
                    updateCouponIfChanged {
                        if (state.isPlacingBet) {
                            state.isPlacingBet = false
                            true
                        }
                        else {
                            false
                        }
                    }
                    postError(errorMessageHandler.map(error))
                }
            }
        }
    }

    /**
     * Picks the repository call by PlaceBet subtype; the ordinar call returns a pair whose second
     * element is the placed bet, and any other subtype throws, which runCatching in wannaPlaceBet
     * catches.
     */
    private suspend fun placeBet(
        placeBet: PlaceBet
    ): PlacedBet {
        return when (placeBet) {
            is PlaceBet.System -> couponRepository.placeSystemBet(placeBet, expressAnalyticsBundle)
            is PlaceBet.Express -> couponRepository.placeExpressBet(placeBet, expressAnalyticsBundle)
            is PlaceBet.Ordinar -> couponRepository.placeOrdinarBet(placeBet, false, ordinarAnalyticsBundle).second
            is PlaceBet.SystemBonus -> couponRepository.placeSystemBonusBet(placeBet, expressAnalyticsBundle)
            is PlaceBet.ExpressBonus -> couponRepository.placeExpressBonusBet(placeBet, expressAnalyticsBundle)
            is PlaceBet.OrdinarBonus -> couponRepository.placeOrdinarBonusBet(placeBet, false, ordinarAnalyticsBundle)
            // The other bets (fast, cyber) are placed from their own screens, never from the coupon.
            else -> throw IllegalArgumentException("Not a coupon bet: $placeBet")
        }
    }
}
