/*
 * Drives a basket screen that places ordinary, express or system bets from the repository's
 * basket, paid from either a normal or a bonus balance. All screen state lives in one mutable
 * BasketViewStateImpl: the basket and user-state observers, the BetControllerView callbacks and
 * makeBet change it in place, then post that same instance through viewState. makeBet validates
 * first, then runs the bet in a coroutine, locking the controls and showing a countdown until the
 * repository answers. The result then becomes a success, failure or inline message, and a dismiss
 * once no normal stakes remain. init and onCleared bracket the screen's life, switching basket
 * update frequency and adding and removing the forever observers.
 */
package com.welteza.app.ui.basketFlow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Balance
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketSystem
import com.welteza.app.model.BasketType
import com.welteza.app.model.BasketUpdateType
import com.welteza.app.model.BetBalance
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.model.PlaceExpressBet
import com.welteza.app.model.PlaceExpressBonusBet
import com.welteza.app.model.PlaceFastBet
import com.welteza.app.model.PlaceFastBonusBet
import com.welteza.app.model.PlaceSystemBet
import com.welteza.app.model.PlaceSystemBonusBet
import com.welteza.app.model.StakeChange
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UserState
import com.welteza.app.model.asOrdinarBundle
import com.welteza.app.model.getStakeChange
import com.welteza.app.model.normalStakesSize
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.BasketRepository
import com.welteza.app.ui.common.component.BetEventsComponent
import com.welteza.app.ui.common.component.BetEventsComponentImpl
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.ui.common.viewModel.PlaceBetViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.isAllowedPlaceBetError
import com.welteza.app.util.tryGetCoefficientChangeList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BasketViewModel(
    startBasketType: BasketType,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application,
    private val repository: BasketRepository,
    private val errorMessageHandler: ErrorMessageHandler,
) : PlaceBetViewModel(remoteSettingsGetter), BetControllerView.Listener {

    private val _depositNavigateEvent: LiveEvent<Event> = LiveEvent()
    val depositNavigateEvent: LiveData<Event> = _depositNavigateEvent

    private val _successPlaceBetEvent: LiveEvent<PlaceBetResult> = LiveEvent()
    val successPlaceBetEvent: LiveData<PlaceBetResult> = _successPlaceBetEvent

    private val _failurePlaceBetEvent: LiveEvent<Event> = LiveEvent()
    val failurePlaceBetEvent: LiveData<Event> = _failurePlaceBetEvent

    private val _dismissEvent: LiveEvent<Event> = LiveEvent()
    val dismissEvent: LiveData<Event> = _dismissEvent

    /**
     * Nullable because the SYSTEM branch of the basket observer posts null, which clears any
     * change shown for an earlier tab.
     */
    private val _stakeChangeEvent: LiveEvent<StakeChange?> = LiveEvent()
    val stakeChangeEvent: LiveData<StakeChange?> = _stakeChangeEvent

    /**
     * Kept private as the concrete type so this class can call lock, unlock and messageAndFocus,
     * while the view only sees the BetEventsComponent interface.
     */
    private val betEventsComponentImpl = BetEventsComponentImpl()
    val betEventsComponent: BetEventsComponent = betEventsComponentImpl

    /**
     * Runs on every basket emission. The order matters: the selected item is applied first, then
     * the stake change is measured against the values the part models still hold. Only after that
     * are the part models given the new basket. Updating them first would make old and new equal,
     * so no change would ever be reported.
     */
    private val basketObserver = object : NonNullObserver<Basket>() {
        override fun onChangedNonNull(value: Basket) {
            viewStateImpl.basket = value

            // Reads the repository's current basket rather than the emitted value; the bundle is
            // replaced only when the selected stake's apid differs, so repeat emissions of the
            // same selection keep the existing bundle.
            val selectedBasketItem = repository.basket.selectedBasketItem
            if (selectedBasketItem != null) {
                val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
                val ordinarBundle = ordinarBetPartModel.ordinarBundle()
                if (ordinarBundle.stake.apid != selectedBasketItem.stake.apid) {
                    ordinarBetPartModel.newOrdinarBundle(
                        ordinarBundle = OrdinarBundle(
                            stake = selectedBasketItem.stake,
                            match = selectedBasketItem.match,
                            from = OrdinarBundle.From.BASKET,
                        )
                    )
                }
            }

            val basketType = viewStateImpl.basketType
            val stake = viewStateImpl.ordinarBetPartModel.ordinarBundle().stake
            // Null when the ordinar stake is no longer in the new basket. getStakeChange then gets
            // a null newStake, and the bundle is not refreshed further down.
            val itemBasketItem = value.basketItems.find { it.stake.apid == stake.apid }
            when (basketType) {
                BasketType.ORDINAR -> {
                    val stakeChange = getStakeChange(
                        oldStake = viewStateImpl.ordinarBetPartModel.ordinarBundle().stake,
                        newStake = itemBasketItem?.stake,
                    )
                    _stakeChangeEvent.postValue(stakeChange)
                }
                BasketType.SYSTEM -> {
                    _stakeChangeEvent.postValue(null)
                }
                // Express compares whole-basket coefficients: the old one from the basket held by
                // expressBetPartModel against the emitted basket's value.
                BasketType.EXPRESS -> {
                    val stakeChange = getStakeChange(
                        oldVal = viewStateImpl.expressBetPartModel.basket().expressCoefficientValue,
                        newVal = value.expressCoefficientValue,
                    )
                    _stakeChangeEvent.postValue(stakeChange)
                }
            }

            viewStateImpl.expressBetPartModel.newBasket(value)
            viewStateImpl.systemBetPartModel.newBasket(value)
            // Refreshes the ordinar bundle with the new stake data only when its apid is still
            // present in the basket.
            itemBasketItem?.let { basketItem ->
                viewStateImpl.ordinarBetPartModel.newOrdinarBundle(
                    ordinarBundle = OrdinarBundle(
                        stake = basketItem.stake,
                        match = basketItem.match,
                        from = OrdinarBundle.From.BASKET,
                    )
                )
            }

            // recalculateBalances reports whether balances changed; only then is the selected
            // balance checked again. The view state is posted either way, because the basket
            // itself changed.
            if (viewStateImpl.recalculateBalances()) {
                viewStateImpl.checkSelectedBalance()
            }

            notifyViewState()
        }
    }

    /**
     * Unlike the basket observer, this posts the view state only when the user-state change
     * actually altered the balances.
     */
    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            if (viewStateImpl.recalculateBalances()) {
                viewStateImpl.checkSelectedBalance()
                notifyViewState()
            }
        }
    }

    /**
     * Declared before the init block, so it is initialised before observeForever runs. LiveData
     * can deliver a value at once on registration, and both observers read this field. The
     * starting ordinar bundle comes from the first basket item, or from asOrdinarBundle on null
     * when the basket is empty.
     */
    private val viewStateImpl: BasketViewStateImpl = BasketViewStateImpl(
        basketType = startBasketType,
        basket = repository.basket,
        olimpAppEnvironment = olimpAppEnvironment,
        ordinarBundle = repository.basket.basketItems.firstOrNull().asOrdinarBundle(),
        application = application,
        remoteSettingsGetter = remoteSettingsGetter,
    )
    /**
     * Always receives the same viewStateImpl instance, so observers see its latest contents rather
     * than a snapshot.
     */
    private val _viewState = MutableLiveData<BasketViewState>()
    val viewState: LiveData<BasketViewState> = _viewState

    init {
        // Frequent basket updates are requested only while this screen's view model lives;
        // onCleared switches back to INFREQUENTLY.
        repository.changeBasketUpdateType(BasketUpdateType.FREQUENTLY)

        // observeForever is not tied to a lifecycle, so both registrations must be undone in
        // onCleared.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
        repository.basketLiveData.observeForever(basketObserver)
    }

    /**
     * mayForce is false for a normal click and true when the user accepts changed coefficients
     * through strategyAcceptClicked.
     */
    private fun makeBet(mayForce: Boolean) {
        // all validations

        val validationMessage = viewStateImpl.betControllerViewState.validationMessage()
        // A validation message stops the bet before any coroutine, countdown or lock starts, and
        // focuses the offending input.
        if (validationMessage != null) {
            betEventsComponentImpl.messageAndFocus(validationMessage)
            return
        }

        // end all validations

        launch {
            // runCatching catches every throwable, including coroutine cancellation, which is why
            // cancellation is split out below from real failures.
            val result = runCatching {
                // Whether any selection is live is passed to both the countdown and the loading
                // state.
                val hasLive = when (viewStateImpl.basketType) {
                    BasketType.ORDINAR -> viewStateImpl.ordinarBetPartModel.hasLive()
                    BasketType.EXPRESS -> viewStateImpl.expressBetPartModel.hasLive()
                    BasketType.SYSTEM -> viewStateImpl.systemBetPartModel.hasLive()
                }

                startCountdown(hasLive)
                viewStateImpl.betControllerViewState.startLoadingMakeBet(hasLive)
                // Controls stay locked until one of the result branches below unlocks them.
                betEventsComponentImpl.lock()
                notifyViewState()

                // This when is the last expression of runCatching, so the repository call's
                // PlaceBetResult becomes the result. The selected balance chooses the bonus or
                // normal method, and the part model is passed as the matching place-bet type. Only
                // ordinary bets pass removeAfter = true.
                when (viewStateImpl.basketType) {
                    BasketType.ORDINAR -> {
                        val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
                        if (ordinarBetPartModel.selectedBalanceIsBonus()) {
                            repository.makeFastBetBonus(
                                placeBet = ordinarBetPartModel as PlaceFastBonusBet, // bonus part model
                                mayForce = mayForce,
                                removeAfter = true,
                            )
                        } else {
                            repository.makeFastBet(
                                placeBet = ordinarBetPartModel as PlaceFastBet, // normal part model
                                mayForce = mayForce,
                                removeAfter = true,
                            )
                        }
                    }
                    BasketType.EXPRESS -> {
                        val expressBetPartModel = viewStateImpl.expressBetPartModel
                        if (expressBetPartModel.selectedBalanceIsBonus()) {
                            repository.makeExpressBetBonus(
                                placeBet = expressBetPartModel as PlaceExpressBonusBet, // bonus part model
                                mayForce = mayForce,
                            )
                        } else {
                            repository.makeExpressBet(
                                placeBet = expressBetPartModel as PlaceExpressBet, // normal part model
                                mayForce = mayForce,
                            )
                        }
                    }
                    BasketType.SYSTEM -> {
                        val systemBetPartModel = viewStateImpl.systemBetPartModel
                        if (systemBetPartModel.selectedBalanceIsBonus()) {
                            repository.makeSystemBetBonus(
                                placeBet = systemBetPartModel as PlaceSystemBonusBet, // bonus part model
                                mayForce = mayForce,
                            )
                        } else {
                            repository.makeSystemBet(
                                placeBet = systemBetPartModel as PlaceSystemBet, // normal part model
                                mayForce = mayForce,
                            )
                        }
                    }
                }
            }

            // On success, the countdown, loading and lock are cleared and the view state is posted
            // before the success event, so the screen is idle when the event arrives.
            val ex = result.exceptionOrNull()
            if (ex == null) {
                val betResult = result.getOrThrow()
                stopCountdown()
                viewStateImpl.betControllerViewState.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()
                notifyViewState()
                _successPlaceBetEvent.postValue(betResult)

                // dismiss after default period
                delay(AFTER_PLACE_BET_DELAY)
                // Runs 500 ms after the success event and closes the screen only if no normal
                // stakes remain.
                sendDismissEventIfBasketEmpty()
            } else if (ex is CancellationException) {
                // do nothing
            } else {
                // Failure cleanup mirrors the success path, so a failed bet never leaves the
                // controls locked.
                stopCountdown()
                viewStateImpl.betControllerViewState.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()

                // A coefficient-change error sets the flag that lets the user accept, which
                // retries with mayForce = true, or refuse, which only clears the flag.
                if (ex.tryGetCoefficientChangeList() != null) {
                    viewStateImpl.betControllerViewState.newCoefficientWasChangedFlag(
                        value = true,
                    )
                }

                notifyViewState()

                // Allowed errors are shown as a message and the screen stays open. Any other error
                // posts a failure event and, after the same delay, may dismiss.
                if (ex.isAllowedPlaceBetError()) {
                    val message = errorMessageHandler.handleAndReport(ex)
                    sendDefaultUIMessage(message)
                } else {
                    _failurePlaceBetEvent.postValue(Event)

                    // dismiss after default period
                    delay(AFTER_PLACE_BET_DELAY)
                    sendDismissEventIfBasketEmpty()
                }
            }
        }
    }

    /**
     * Writes each countdown value into the view state and posts it.
     */
    override fun changeCountdownAndNotify(count: Int) {
        viewStateImpl.betControllerViewState.newMakeBetCountdown(
            makeBetCountdown = count
        )
        notifyViewState()
    }

    /**
     * Counts only normal stakes, so a basket left with no normal stakes still dismisses the
     * screen.
     */
    private fun sendDismissEventIfBasketEmpty() {
        if (repository.basket.normalStakesSize() == 0) {
            _dismissEvent.postValue(Event)
        }
    }

    fun newBasketType(basketType: BasketType) {
        // Picking the tab already shown posts nothing.
        if (viewStateImpl.basketType == basketType) {
            return
        }

        viewStateImpl.basketType = basketType
        notifyViewState()
    }

    private fun notifyViewState() {
        // postValue works from the coroutine as well as the main thread; several posts before the
        // main thread runs are delivered as one.
        _viewState.postValue(viewStateImpl)
    }

    override fun addToBasketClicked() {
        /* do nothing */
    }

    // BetControllerView Listener:

    override fun amountValue(value: String) {
        // Amount edits are ignored unless the selected balance is a BetBalance, and an unchanged
        // string posts nothing.
        val betControllerViewState = viewStateImpl.betControllerViewState
        if (betControllerViewState.getBalanceContentViewState().selectedBalance !is BetBalance) return
        if (betControllerViewState.amountValue() == value) {
            // nothing changed
            return
        }

        betControllerViewState.newAmount(
            value = value,
        )
        notifyViewState()
    }

    override fun amountPlusClicked() {
        val betControllerViewState = viewStateImpl.betControllerViewState
        // For example, amount "10" with a plus step of 5 gives "15", which then passes through
        // amountValue and its checks. toPlainString keeps the text out of exponent form such as
        // 1E+3.
        val amountValue = getBigDecimalOrZero(betControllerViewState.amountValue())
        amountValue(
            value = amountValue.add(betControllerViewState.betStepPlus()).toPlainString()
        )
    }

    override fun amountMinusClicked() {
        val betControllerViewState = viewStateImpl.betControllerViewState
        // Same path as plus: "10" with a minus step of 5 gives "5"; no lower bound is applied
        // here.
        val amountValue = getBigDecimalOrZero(betControllerViewState.amountValue())
        amountValue(
            value = amountValue.subtract(betControllerViewState.betStepMinus()).toPlainString()
        )
    }

    override fun makeBetClicked() {
        makeBet(mayForce = false)
    }

    override fun balanceButtonClicked() {
        // Each part model toggles its own flag, so the three stay in step only if they started in
        // step.
        viewStateImpl.ordinarBetPartModel.toggleBalanceExpanded()
        viewStateImpl.expressBetPartModel.toggleBalanceExpanded()
        viewStateImpl.systemBetPartModel.toggleBalanceExpanded()
        notifyViewState()
    }

    override fun balanceSelected(balance: Balance) {
        val betControllerViewState = viewStateImpl.betControllerViewState
        // Reselecting the current balance changes nothing; a new balance collapses the balance
        // panel on all three tabs first.
        if (betControllerViewState.selectedBalance() == balance) {
            // nothing changed
            return
        }
        viewStateImpl.ordinarBetPartModel.newBalanceExpanded(value = false)
        viewStateImpl.expressBetPartModel.newBalanceExpanded(value = false)
        viewStateImpl.systemBetPartModel.newBalanceExpanded(value = false)
        betControllerViewState.newSelectedBalance(
            balance = balance
        )
        notifyViewState()
    }

    override fun balanceDepositClicked() {
        // Only signals navigation; the view decides where the deposit screen is.
        _depositNavigateEvent.postValue(Event)
    }

    override fun settingsButtonClicked() {
        viewStateImpl.ordinarBetPartModel.toggleSettingsExpanded()
        viewStateImpl.expressBetPartModel.toggleSettingsExpanded()
        viewStateImpl.systemBetPartModel.toggleSettingsExpanded()
        notifyViewState()
    }

    override fun settingsStrategyOfChangedCoefficient(strategy: StrategyOfChangedCoefficient) {
        // The bet settings object is changed in place, then notifyAboutChanges tells the rest of
        // the app; an unchanged strategy returns early.
        val userSettings = olimpAppEnvironment.userSettings()
        val betSettings = userSettings.getBetSettings()
        if (strategy == betSettings.strategyOfChangedCoefficient) {
            // nothing changed
            return
        }

        betSettings.strategyOfChangedCoefficient = strategy
        olimpAppEnvironment.notifyAboutChanges()
        notifyViewState()
    }

    override fun settingsIsChangeableTotalsAndOdds(value: Boolean) {
        val userSettings = olimpAppEnvironment.userSettings()
        val betSettings = userSettings.getBetSettings()
        // Same in-place update and notification as the strategy setting, skipped when the value is
        // unchanged.
        if (value == betSettings.isChangeableTotalsAndOdds) {
            // nothing changed
            return
        }

        betSettings.isChangeableTotalsAndOdds = value
        olimpAppEnvironment.notifyAboutChanges()
        notifyViewState()
    }

    override fun strategyAcceptClicked() {
        // Retries the same bet with mayForce = true after the user accepts changed coefficients.
        makeBet(mayForce = true)
    }

    override fun strategyRefuseClicked() {
        // Refusing only clears the changed-coefficient flag; no bet is sent.
        viewStateImpl.betControllerViewState.newCoefficientWasChangedFlag(
            value = false
        )
        notifyViewState()
    }

    // End -- BetControllerView Listener

    fun newSelectedSystemVariant(variant: BasketSystem) {
        val systemBetPartModel = viewStateImpl.systemBetPartModel
        // Selecting the variant already chosen posts nothing.
        if (variant == systemBetPartModel.selectedVariant()) {
            // nothing changed
            return
        }

        systemBetPartModel.newSelectedVariant(variant)
        notifyViewState()
    }

    override fun onCleared() {
        super.onCleared()

        // Undoes init: restores infrequent basket updates and removes both forever observers so
        // they stop touching this view model.
        repository.changeBasketUpdateType(BasketUpdateType.INFREQUENTLY)

        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
        repository.basketLiveData.removeObserver(basketObserver)
    }

    companion object {
        /**
         * Milliseconds between a bet's outcome event and the dismiss check.
         */
        private const val AFTER_PLACE_BET_DELAY = 500L
    }
}
