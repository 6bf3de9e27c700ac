/*
 * Drives a bet slip for one or more cyber-game events by wrapping a CyberBetViewStateImpl,
 * answering bet-controller callbacks, and posting that same mutable state object to viewState
 * after each change. Placing a bet validates first, then inside a coroutine starts the countdown,
 * marks loading, locks the bet events component and calls the basket repository. Success and
 * non-cancellation failure both wait 200 ms, stop the countdown, clear loading and unlock before
 * sending a success or error command. User-state changes, observed from init until onCleared,
 * trigger a balance recalculation that posts state only when the balances differ.
 */
package com.welteza.app.ui.stakeFlow.cyberBet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Balance
import com.welteza.app.model.BetBalance
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceCyberBet
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.UserState
import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.BasketRepository
import com.welteza.app.ui.common.component.BetEventsComponent
import com.welteza.app.ui.common.component.BetEventsComponentImpl
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.ui.stakeFlow.model.OpenErrorCommand
import com.welteza.app.ui.stakeFlow.model.OpenSuccessCommand
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.isAllowedPlaceBetError
import com.welteza.app.util.tryGetCoefficientChangeList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CyberBetViewModel(
    data: JsonArray,
    coefficientValue: CoefficientValue,

    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val basketRepository: BasketRepository,
    private val errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: RemoteSettingsGetter,
    private val cyberGamesEventHolder: CyberGamesEventHolder,
    application: Application,
) : StakeViewModel(remoteSettingsGetter), BetControllerView.Listener {

    /**
     * Private writable side of depositNavigateEvent; only balanceDepositClicked posts to it.
     */
    private val _depositNavigateEvent = LiveEvent<Event>()
    val depositNavigateEvent: LiveData<Event> = _depositNavigateEvent

    private val betEventsComponentImpl = BetEventsComponentImpl()
    val betEventsComponent: BetEventsComponent = betEventsComponentImpl

    /**
     * The one state object every handler works on: handlers mutate its cyberBetPartModel in place
     * and then post this same instance again.
     */
    private val viewStateImpl = CyberBetViewStateImpl(
        data = data,
        coefficientValue = coefficientValue,
        olimpAppEnvironment = olimpAppEnvironment,
        remoteSettingsGetter = remoteSettingsGetter,
        application = application,
    )

    /**
     * Registered with observeForever, which has no lifecycle owner to detach it, so onCleared must
     * remove it or the user-state LiveData keeps this view model referenced.
     */
    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            val balancesWereChanged = viewStateImpl.recalculateBalances()
            if (balancesWereChanged) {
                notifyViewState()
            }
        }
    }

    private val _viewState = MutableLiveData<CyberBetViewState>()
    val viewState: LiveData<CyberBetViewState> = _viewState

    init {
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)

        // _viewState and userStateObserver are declared above this block, so both are initialized
        // when this first post runs and the view has state before any callback.
        notifyViewState()
    }

    /**
     * mayForce is false from the make-bet button and true from strategyAcceptClicked, the retry
     * offered after a failure flagged a coefficient change.
     */
    private fun makeBet(mayForce: Boolean) {
        val validationMessage = viewStateImpl.cyberBetPartModel.validationMessage()
        // A validation message stops here, before any countdown, locking or network call.
        if (validationMessage != null) {
            betEventsComponentImpl.messageAndFocus(validationMessage)
            return
        }

        launch {
            runCatching {
                // The live flag chooses both the countdown and the loading mode, so it is read
                // once and passed to each.
                val hasLive = viewStateImpl.cyberBetPartModel.hasLive()

                startCountdown(hasLive)

                viewStateImpl.cyberBetPartModel.startLoadingMakeBet(hasLive)
                betEventsComponentImpl.lock()
                notifyViewState()

                // Any throw here, including a failed cast to PlaceCyberBet, lands in onFailure;
                // the returned value becomes it for OpenSuccessCommand.
                basketRepository.makeCyberBet(viewStateImpl.cyberBetPartModel as PlaceCyberBet, mayForce)
            }.onSuccess {
                cyberGamesEventHolder.sendReloadCyberGamesPageEvent()

                delay(200)

                stopCountdown()

                viewStateImpl.cyberBetPartModel.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()
                notifyViewState()

                sendStakeFlowCommand(OpenSuccessCommand(it))
            }.onFailure { error ->
                if (error is CancellationException) return@launch

                // Cancellation has already returned just above with no state updates; every other
                // error pauses 200 ms like the success path.
                delay(200)

                stopCountdown()

                viewStateImpl.cyberBetPartModel.stopLoadingMakeBet()
                betEventsComponentImpl.unlock()
                // An error carrying a coefficient-change list raises the flag that
                // strategyAcceptClicked answers with a forced retry and strategyRefuseClicked
                // clears.
                if (error.tryGetCoefficientChangeList() != null) {
                    viewStateImpl.cyberBetPartModel.newCoefficientWasChangedFlag(true)
                }
                notifyViewState()

                // Allowed errors keep the slip open with a plain message; all others reload the
                // cyber games page and send OpenErrorCommand.
                if (error.isAllowedPlaceBetError()) {
                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(error))
                } else {
                    cyberGamesEventHolder.sendReloadCyberGamesPageEvent()

                    sendStakeFlowCommand(OpenErrorCommand(errorMessageHandler.handleAndReport(error)))
                }
            }
        }
    }

    /**
     * StakeViewModel hook: stores the tick in the part model and republishes.
     */
    override fun changeCountdownAndNotify(count: Int) {
        viewStateImpl.cyberBetPartModel.newMakeBetCountdown(count)
        notifyViewState()
    }

    override fun addToBasketClicked() {
        // no op
    }

    /**
     * Ignores input unless the selected balance is a BetBalance, and skips a value equal to the
     * current one so equal text does not repost state.
     */
    override fun amountValue(value: String) = viewStateImpl.cyberBetPartModel.run {
        if (getBalanceContentViewState().selectedBalance !is BetBalance) return

        if (amountValue() == value) return

        newAmount(value)
        notifyViewState()
    }

    override fun amountPlusClicked() = viewStateImpl.cyberBetPartModel.run {
        // For amount "10" and a plus step of 5 the result is 15, passed on as "15"; going through
        // amountValue applies the same balance and equality checks.
        val currentValue = amountValue().getBigDecimalOrZero()
        val resultValue = currentValue + betStepPlus()
        amountValue(resultValue.toPlainString())
    }

    override fun amountMinusClicked() = viewStateImpl.cyberBetPartModel.run {
        val currentValue = amountValue().getBigDecimalOrZero()
        val resultValue = currentValue - betStepMinus()
        // toPlainString keeps the text free of exponent notation before it is stored as the
        // amount.
        amountValue(resultValue.toPlainString())
    }

    override fun makeBetClicked() {
        makeBet(mayForce = false)
    }

    override fun balanceButtonClicked() = viewStateImpl.cyberBetPartModel.run {
        toggleBalanceExpanded()
        notifyViewState()
    }

    override fun balanceSelected(balance: Balance) = viewStateImpl.cyberBetPartModel.run {
        // Reselecting the current balance does nothing; a new one collapses the balance list
        // before it is stored.
        if (selectedBalance() == balance) return

        newBalanceExpanded(false)
        newSelectedBalance(balance)
        notifyViewState()
    }

    override fun balanceDepositClicked() {
        _depositNavigateEvent.postValue(Event)
    }

    override fun settingsButtonClicked() = viewStateImpl.cyberBetPartModel.run {
        toggleSettingsExpanded()
        notifyViewState()
    }

    /**
     * Writes straight into the environment's bet settings and then calls notifyAboutChanges; an
     * equal value returns without either step.
     */
    override fun settingsStrategyOfChangedCoefficient(strategy: StrategyOfChangedCoefficient) =
        olimpAppEnvironment.userSettings().getBetSettings().run {
            if (strategy == strategyOfChangedCoefficient) return

            strategyOfChangedCoefficient = strategy
            olimpAppEnvironment.notifyAboutChanges()
            notifyViewState()
        }

    override fun settingsIsChangeableTotalsAndOdds(value: Boolean) =
        olimpAppEnvironment.userSettings().getBetSettings().run {
            if (value == isChangeableTotalsAndOdds) return

            isChangeableTotalsAndOdds = value
            olimpAppEnvironment.notifyAboutChanges()
            notifyViewState()
        }

    override fun strategyAcceptClicked() {
        makeBet(mayForce = true)
    }

    override fun strategyRefuseClicked() {
        // Drops the flag set by a coefficient-change failure; no bet is sent.
        viewStateImpl.cyberBetPartModel.newCoefficientWasChangedFlag(false)

        notifyViewState()
    }

    /**
     * postValue may be called from the coroutine off the main thread; several posts before the
     * main thread runs can arrive as one delivery of the latest value.
     */
    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }

    override fun onCleared() {
        super.onCleared()

        // Pairs with observeForever in init.
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
