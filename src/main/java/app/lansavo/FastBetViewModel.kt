package app.lansavo

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.callbacks3.UserEventListener
import app.ui.base3.BaseViewModel
import app.ui.base3.FocusRequestData
import app.config.AppSettings
import app.contracts.BalanceStore
import app.analytics.events.ClickAmountOkEvent
import app.analytics.events.SettingsChangeEvent
import messages.MessageHandler
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import app.common.util.getStringOrEmpty
import app.common.util.normalizeDecimal
import app.common.util.parseBigDecimal
import app.common.util.parseDouble

import com.welteza.app.kz.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.uiCore.widget.AmountView

import java.math.BigDecimal

class FastBetViewModel(
    application: Application,
    userRepository: UserSession,
    currenciesRepository: BetCurrencyProvider,
    remoteSettingsGetter: AppSettings,
    private val appReport: UserEventListener,
    private val fromScreen: Screen,
    private val gameSettings: BalanceStore,
) : BaseViewModel(), AmountView.AmountListener {

    private val amountViewFrom: AmountViewFrom = AmountViewFrom.DEFAULT_FAST_BET_DIALOG

    private val closeEvent = FocusRequestData<Event>()
    val closeEventLiveData: FocusRequestData<Event> = closeEvent

    private val model: FastBetModel =
        FastBetModel(
            gameSettings = gameSettings,
            userRepository = userRepository,
            application = application,
            currenciesRepository = currenciesRepository,
            remoteSettingsGetter = remoteSettingsGetter,
        )

    private val mutableState = MutableLiveData<FastBetState?>()
    val state: LiveData<FastBetState?> = mutableState

    private val messageHandler = MessageHandler()
    val messages: MessageHandler = messageHandler

    /**
     * The same model object is posted every time; postValue delivers it on the main thread later.
     */
    init {
        mutableState.postValue(model)
    }

    /**
     * Locking focus confirms the bet, and the method always returns true.
     */
    override val isFocusLocked: Boolean
        get() {
            confirmBet()
            return true
        }

    override val amountLimits: UserEventListener get() = appReport

    override val source: AmountViewFrom get() = amountViewFrom

    override fun onMinusClick() {
        onAmountChanged(((model.amountState.amountText.parseBigDecimal() ?: BigDecimal.ZERO) - model.decrement).toPlainString())
    }

    override fun onPlusClick() {
        onAmountChanged(((model.amountState.amountText.parseBigDecimal() ?: BigDecimal.ZERO) + model.increment).toPlainString())
    }

    override fun onAmountChanged(value: String) {
        // Identical text is ignored, so a value the view echoes back causes no repost.
        if (model.amountState.amountText == value) return

        // The value is formatted by the rounder, then capped at MAX_STAKE; a negative result
        // becomes "0". Unparseable text counts as zero here, so it passes the check unchanged.
        val result = model.run {
            val stringInput = rounder.formatInput(null, value)
            rounder.formatInput(MAX_STAKE, stringInput).run {
                this.takeIf { (it.parseBigDecimal() ?: BigDecimal.ZERO) >= BigDecimal.ZERO } ?: "0"
            }
        }

        model.run {
            amountState = amountState.copy(
                amountText = result,
                isPlusButtonEnabled = (result.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
                isMinusButtonEnabled = (result.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
            )
        }

        mutableState.postValue(model)
    }

    fun confirmBet() {
        val stakeString = model.amountState.amountText
        val maxStake = MAX_STAKE
        val rounder = model.rounder
        // The minimum check uses the formatted, capped value and a minimum rounded the same way.
        // For example, "50" against a minimum of "100" shows the message with [VALUE] set to "100"
        // and [CURRENCY] set to the symbol, and nothing is saved.
        val stringInput = rounder.formatInput(maxStake, stakeString)
        val betSettings = model.remoteSettingsGetter.betSettings
        val betCurrency = model.betCurrency
        val minStake = rounder.roundToDecimals(
            null, betSettings.minBetForCurrency(betCurrency, model.currenciesRepository)
        )

        val errorText = when {
            stringInput.parseDouble() < minStake.parseDouble() -> model.application.getStringOrEmpty(R.string.validation_default_stake_min)
                .replace("[VALUE]", minStake)
                .replace("[CURRENCY]", betCurrency.symbol)
            else -> null
        }

        if (errorText != null) {
            messageHandler.showMessage(errorText)
            return
        }

        // Text that can't be normalized falls back to defaultStake, so nothing is stored.
        // The comparison ignores scale, so "100.0" equals 100 and is not saved again.
        val enteredBalance = model.amountState.amountText.normalizeDecimal()?.toBigDecimalOrNull() ?: model.defaultStake
        val isBonusChanged = enteredBalance.compareTo(model.defaultStake) != 0


        // The click event is sent on every passing confirm; the settings event is sent only when
        // the stake changed.
        appReport.onEvent(ClickAmountOkEvent(amountViewFrom, isBonusChanged))
        if (isBonusChanged) {
            gameSettings.setFreeSumDefault(enteredBalance)
            appReport.onEvent(
                SettingsChangeEvent(
                    model = SettingsHelper.fastBetAmount(enteredBalance),
                    screen = Screen.DEFAULT_FAST_BET,
                    fromScreen = fromScreen,
                )
            )
        }
        closeEvent.postValue(Event)
    }
}
