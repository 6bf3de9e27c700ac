/*
 * ViewModel for a single-bet stake screen. It keeps one OrdinarBetViewStateImpl whose
 * ordinarBetPartModel is changed in place by BetControllerView.Listener callbacks and by LiveData
 * updates, then posts that same object again as the view state. init attaches the bridge with the
 * initial bundle and registers forever-observers on the bundle and user state, and onCleared
 * undoes both, so the two must stay paired. Placing a bet and adding to the basket run in
 * coroutines that lock bet events while loading, wait 200 ms after the result, then unlock and
 * send a stake-flow command or a message.
 */
package com.welteza.app.ui.stakeFlow.ordinarBet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Balance
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.StakeChange
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UserState
import com.welteza.app.model.getStakeChange
import com.welteza.app.other.CoefficientChangeEventSender
import com.welteza.app.other.OrdinarBridgeOutput
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.BasketRepository
import com.welteza.app.ui.common.component.BetEventsComponent
import com.welteza.app.ui.common.component.BetEventsComponentImpl
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.ui.stakeFlow.model.DismissStakeFlowCommand
import com.welteza.app.ui.stakeFlow.model.OpenErrorCommand
import com.welteza.app.ui.stakeFlow.model.OpenSuccessCommand
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.isAllowedPlaceBetError
import com.welteza.app.util.tryGetCoefficientChangeList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrdinarBetViewModel(
        initialOrdinarBundle: OrdinarBundle,
        private val olimpAppEnvironment: OlimpAppEnvironment,
        private val basketRepository: BasketRepository,
        private val errorMessageHandler: ErrorMessageHandler,
        private val ordinarBridgeOutput: OrdinarBridgeOutput,
        private val coefficientChangeEventSender: CoefficientChangeEventSender,
        remoteSettingsGetter: RemoteSettingsGetter,
        application: Application,
) : StakeViewModel(remoteSettingsGetter), BetControllerView.Listener {

    /**
     * One-shot navigation event posted by balanceDepositClicked; it carries the Event object
     * itself, not data.
     */
    private val _depositNavigateEvent = LiveEvent<Event>()
    val depositNavigateEvent: LiveData<Event> = _depositNavigateEvent

    /**
     * The implementation stays private so only this class calls lock, unlock and messageAndFocus,
     * while the view sees it through the BetEventsComponent type.
     */
    private val betEventsComponentImpl = BetEventsComponentImpl()
    val betEventsComponent: BetEventsComponent = betEventsComponentImpl

    /**
     * One-shot event carrying the difference between the old and the new stake each time the
     * bridge delivers a bundle.
     */
    private val _stakeChangeEvent = LiveEvent<StakeChange>()
    val stakeChangeEvent: LiveData<StakeChange> = _stakeChangeEvent

    /**
     * The single state object: every notifyViewState posts this same instance after its model has
     * been mutated.
     */
    private val viewStateImpl = OrdinarBetViewStateImpl(initialOrdinarBundle, olimpAppEnvironment, remoteSettingsGetter, application)

    // listeners

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            // recalculateBalances reports whether anything changed, and the state is posted again
            // only when it returns true.
            if (viewStateImpl.recalculateBalances()) {
                notifyViewState()
            }
        }
    }

    private val ordinarBundleObserver = object : NonNullObserver<OrdinarBundle>() {
        override fun onChangedNonNull(value: OrdinarBundle) {
            // The current stake must be read before newOrdinarBundle replaces it; swapping these
            // steps would compare the new stake with itself.
            val stakeChange = getStakeChange(
                    viewStateImpl.ordinarBetPartModel.ordinarBundle().stake,
                    value.stake
            )
            _stakeChangeEvent.postValue(stakeChange)
            // Only stake and match come from the bridge; from is always taken from the initial
            // bundle, so updates never change the bundle's origin.
            viewStateImpl.ordinarBetPartModel.newOrdinarBundle(
                    OrdinarBundle(
                            stake = value.stake,
                            match = value.match,
                            from = initialOrdinarBundle.from
                    )
            )
            notifyViewState()
        }
    }

    private val _viewState = MutableLiveData<OrdinarBetViewState>()
    val viewState: LiveData<OrdinarBetViewState>
        get() = _viewState

    init {
        // The bridge is given the initial bundle before its LiveData is observed, and
        // notifyViewState then publishes a first state even if no observer fires.
        ordinarBridgeOutput.attach(initialOrdinarBundle)

        // observeForever has no lifecycle owner, so both observers stay registered until onCleared
        // removes them.
        ordinarBridgeOutput.getOrdinarBundleLiveData().observeForever(ordinarBundleObserver)
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)

        notifyViewState()
    }

    /**
     * mayForce is false for a normal tap and true when the user accepts a changed coefficient
     * through strategyAcceptClicked.
     */
    private fun makeBet(mayForce: Boolean) {
        // A non-null validation message stops the bet before any coroutine starts; the message is
        // shown and the input gets focus.
        val validationMsg = viewStateImpl.ordinarBetPartModel.validationMessage()
        if (validationMsg != null) {
            betEventsComponentImpl.messageAndFocus(validationMsg)
            return
        }

        launch {
            runCatching {
                val hasLive = viewStateImpl.ordinarBetPartModel.hasLive()
                // The countdown and the loading state both depend on whether the bet has a live
                // event, so hasLive is read once and passed to both.
                startCountdown(hasLive = hasLive)
                viewStateImpl.ordinarBetPartModel.startLoadingMakeBet(hasLive = hasLive)
                betEventsComponentImpl.lock()
                notifyViewState()

                // The selected balance type picks the repository call; both keep the bet in the
                // basket because removeAfter is false.
                when (viewStateImpl.ordinarBetPartModel.selectedBalance()) {
                    is BetBalance -> {
                        basketRepository.makeFastBet(
                                placeBet = viewStateImpl.ordinarBetPartModel,
                                mayForce = mayForce,
                                removeAfter = false
                        )
                    }
                    is BonusBalance -> {
                        basketRepository.makeFastBetBonus(
                                placeBet = viewStateImpl.ordinarBetPartModel,
                                mayForce = mayForce,
                                removeAfter = false
                        )
                    }
                    else -> TODO()
                }
            }.onSuccess { bet ->
                delay(200L)

                // After a 200 ms pause, the countdown, loading and lock are undone and published
                // before the success screen opens with the returned bet.
                stopCountdown()
                viewStateImpl.ordinarBetPartModel.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()
                notifyViewState()
                sendStakeFlowCommand(OpenSuccessCommand(bet))

            }.onFailure { err ->
                if (err is CancellationException) return@onFailure

                // A cancelled coroutine returned above without this cleanup; any other error goes
                // through the same reset as success after 200 ms.
                delay(200L)

                stopCountdown()
                viewStateImpl.ordinarBetPartModel.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()
                // An error that carries a coefficient change list sends the change event and sets
                // the flag that shows the accept and refuse choice.
                if (err.tryGetCoefficientChangeList() != null) {
                    coefficientChangeEventSender.sendCoefficientChangeEvent()
                    viewStateImpl.ordinarBetPartModel.newCoefficientWasChangedFlag(value = true)
                }
                notifyViewState()

                // Errors that allow another placement stay on this screen as a message; all others
                // open the error screen.
                if (err.isAllowedPlaceBetError()) {
                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(err))
                } else {
                    sendStakeFlowCommand(OpenErrorCommand(errorMessageHandler.handleAndReport(err)))
                }
            }
        }
    }

    /**
     * Receives each countdown value, stores it on the model and posts the state so the view can
     * show it.
     */
    override fun changeCountdownAndNotify(count: Int) {
        viewStateImpl.ordinarBetPartModel.newMakeBetCountdown(count)
        notifyViewState()
    }

    // region BetControllerView.Listener

    override fun amountValue(value: String) {
        val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
        // Amount edits are ignored unless the selected balance is a BetBalance; plus and minus
        // route through here, so they are ignored too.
        if (ordinarBetPartModel.getBalanceContentViewState().selectedBalance !is BetBalance) {
            return
        }
        // An unchanged string causes no model change and no repost.
        if (ordinarBetPartModel.amountValue() != value) {
            ordinarBetPartModel.newAmount(value)
            notifyViewState()
        }
    }

    override fun amountPlusClicked() {
        val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
        // An amount of 10 with a plus step of 5 becomes 15; toPlainString keeps the result free of
        // exponent notation before it goes back through amountValue.
        val ba = getBigDecimalOrZero(ordinarBetPartModel.amountValue()) + ordinarBetPartModel.betStepPlus()
        amountValue(ba.toPlainString())
    }

    override fun amountMinusClicked() {
        val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
        // An amount of 10 with a minus step of 5 becomes 5; no lower bound is applied at this
        // point.
        val ba = getBigDecimalOrZero(ordinarBetPartModel.amountValue()) - ordinarBetPartModel.betStepMinus()
        amountValue(ba.toPlainString())
    }

    override fun makeBetClicked() {
        makeBet(mayForce = false)
    }

    override fun addToBasketClicked() {
        launch {
            // The stake is read once before loading starts, and the same value is sent to the
            // repository.
            val stake = viewStateImpl.ordinarBetPartModel.ordinarBundle().stake
            runCatching {
                viewStateImpl.ordinarBetPartModel.startLoadingAddToBasket()
                betEventsComponentImpl.lock()
                notifyViewState()

                // The amount is passed as the raw string held by the model.
                basketRepository.addToBasket(
                        match = viewStateImpl.ordinarBetPartModel.ordinarBundle().match,
                        stake = stake,
                        amount = viewStateImpl.ordinarBetPartModel.amountValue()
                )
            }.onSuccess {
                delay(200L)

                viewStateImpl.ordinarBetPartModel.stopLoadingAddToBasket()
                betEventsComponentImpl.unlock()
                notifyViewState()
                // A successful add closes the whole stake flow instead of placing a bet.
                sendStakeFlowCommand(DismissStakeFlowCommand())
            }.onFailure { err ->
                if (err is CancellationException) return@onFailure

                delay(200L)

                // On failure the message is sent first, then loading and the lock are cleared, and
                // the state is posted.
                sendDefaultUIMessage(errorMessageHandler.handleAndReport(err))

                viewStateImpl.ordinarBetPartModel.stopLoadingAddToBasket()
                betEventsComponentImpl.unlock()
                notifyViewState()
            }
        }
    }

    override fun balanceButtonClicked() {
        // Expanding or collapsing the balance list only changes view state.
        viewStateImpl.ordinarBetPartModel.toggleBalanceExpanded()
        notifyViewState()
    }

    override fun balanceSelected(balance: Balance) {
        val ordinarBetPartModel = viewStateImpl.ordinarBetPartModel
        // Choosing the balance already selected does nothing, so the list stays open.
        if (ordinarBetPartModel.selectedBalance() == balance) {
            return
        }
        // A new selection closes the list before the balance is switched.
        ordinarBetPartModel.newBalanceExpanded(false)
        ordinarBetPartModel.newSelectedBalance(balance)
        notifyViewState()
    }

    override fun balanceDepositClicked() {
        _depositNavigateEvent.postValue(Event)
    }

    override fun settingsButtonClicked() {
        viewStateImpl.ordinarBetPartModel.toggleSettingsExpanded()
        notifyViewState()
    }

    override fun settingsStrategyOfChangedCoefficient(strategy: StrategyOfChangedCoefficient) {
        // The bet settings object is changed in place, and notifyAboutChanges tells the
        // environment about it; an unchanged value skips both.
        val betSettings = olimpAppEnvironment.userSettings().getBetSettings()
        if (strategy == betSettings.strategyOfChangedCoefficient) {
            return
        }
        betSettings.strategyOfChangedCoefficient = strategy
        olimpAppEnvironment.notifyAboutChanges()
        notifyViewState()
    }

    override fun settingsIsChangeableTotalsAndOdds(value: Boolean) {
        // Same pattern as the coefficient strategy: write in place, notify the environment, then
        // post the state.
        val betSettings = olimpAppEnvironment.userSettings().getBetSettings()
        if (value == betSettings.isChangeableTotalsAndOdds) {
            return
        }
        betSettings.isChangeableTotalsAndOdds = value
        olimpAppEnvironment.notifyAboutChanges()
        notifyViewState()
    }

    override fun strategyAcceptClicked() {
        makeBet(mayForce = true)
    }

    override fun strategyRefuseClicked() {
        // Refusing only clears the coefficient-changed flag; no bet is placed.
        viewStateImpl.ordinarBetPartModel.newCoefficientWasChangedFlag(value = false)
        notifyViewState()
    }

    // endregion

    private fun notifyViewState() {
        // postValue lets callers run off the main thread; several posts before dispatch deliver
        // only the last, which is always this same instance.
        _viewState.postValue(viewStateImpl)
    }

    override fun onCleared() {
        super.onCleared()

        // The bridge is detached and both forever-observers are removed, undoing what init set up.
        ordinarBridgeOutput.detach()

        ordinarBridgeOutput.getOrdinarBundleLiveData().removeObserver(ordinarBundleObserver)
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
