/*
 * Handles plus, minus and typed input for a stake amount, and validates and saves the result.
 * Every edit replaces stateHolder.amountState with a copy and posts the same holder object again
 * through state, so observers re-read amountState rather than receiving a new holder. Confirming
 * compares the amount with the minimum bet for the user's currency. A failure posts only a toast
 * message. A success reports a click event, stores the amount and reports a settings change only
 * when it differs from defaultStake, and then posts a one-shot Event. Reading isFocusLocked runs
 * confirm as a side effect.
 */
package app.stake

import app.analytics.events.ClickAmountOkEvent
import app.analytics.events.SettingsChangeEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import app.callbacks3.UserEventListener
import com.welteza.app.kz.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.uiCore.widget.AmountView
import app.config.AppSettings
import app.contracts.BalanceStore
import com.welteza.app.uiCore.SingleLiveEvent
import app.common.util.getStringOrEmpty
import app.common.util.normalizeDecimal
import app.common.util.parseBigDecimal
import app.common.util.parseFloat
import java.math.BigDecimal

class DefaultStakeViewModel(
    application: Application,
    userRepository: UserSession,
    currenciesRepository: BetCurrencyProvider,
    remoteSettingsGetter: AppSettings,
    private val appReport: UserEventListener,
    private val fromScreen: Screen,
    private val gameSettings: BalanceStore,
) : BaseViewModel(), AmountView.AmountListener {

    override val source: AmountViewFrom = AmountViewFrom.DEFAULT_BET_DIALOG
    override val amountLimits: UserEventListener = appReport

    private val _events = ViewModelEvents<Event>()
    val events = _events

    private val stateHolder = DefaultStakeState(
        gameSettings = gameSettings,
        userRepository = userRepository,
        application = application,
        currenciesRepository = currenciesRepository,
        remoteSettingsGetter = remoteSettingsGetter,
    )

    private val _state = MutableLiveData<AmountStateHolder>()
    val state: LiveData<AmountStateHolder> = _state

    private val _toast = SingleLiveEvent<String>()
    val toast = _toast

    init {
        // postValue delivers asynchronously on the main thread, so the first render happens after
        // construction returns.
        _state.postValue(stateHolder)
    }

    /**
     * For example, amountText "10" plus a stepUp of 5 gives "15". The result goes through
     * onAmountChanged, so the same formatting and flag rules apply. Unparsable text counts as
     * zero.
     */
    override fun onPlusClick() {
        val newAmount =
            ((stateHolder.amountState.amountText.parseBigDecimal() ?: BigDecimal.ZERO) + stateHolder.stepUp).toPlainString()
        onAmountChanged(newAmount)
    }

    /**
     * Subtracting can produce a negative number, for example "3" minus 5 gives "-2".
     * onAmountChanged replaces text it still parses as negative with "0".
     */
    override fun onMinusClick() {
        val newAmount =
            ((stateHolder.amountState.amountText.parseBigDecimal() ?: BigDecimal.ZERO) - stateHolder.stepDown).toPlainString()
        onAmountChanged(newAmount)
    }

    override fun onAmountChanged(value: String) {
        // This compares the raw input with the stored formatted text, so input that formats to the
        // current text is still copied and posted again.
        if (stateHolder.amountState.amountText == value) {
            return
        }
        // The input passes through rounder.formatInput first with null and then with MAX_STAKE.
        // Any result that parses below zero becomes "0".
        val trimmed =
            stateHolder.rounder.formatInput(null, value)
                .let { stateHolder.rounder.formatInput(MAX_STAKE, it) }
            .let { if ((it.parseBigDecimal() ?: BigDecimal.ZERO) < BigDecimal.ZERO) "0" else it }
        // copy keeps minText, sourceAmountText and the other fields; only the text and button
        // flags change.
        stateHolder.amountState = stateHolder.amountState.copy(
            amountText = trimmed,
            isPlusButtonEnabled = (trimmed.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
            isMinusButtonEnabled = (trimmed.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
        // The same holder instance is posted again, and its amountState now points to the new
        // copy.
        _state.postValue(stateHolder)
    }

    /**
     * Every read calls confirm, which can post a toast or save the stake, and the getter always
     * returns true.
     */
    override val isFocusLocked: Boolean
        get() {
            confirm()
            return true
        }


    fun confirm() {
        // Rejects stakes below the minimum bet for the user's currency.
        val formattedAmount = stateHolder.rounder.formatInput(MAX_STAKE, stateHolder.amountState.amountText)
        // The minimum is rounded with the same rounder, so both sides are compared as displayed
        // text precision.
        val minBet = stateHolder.remoteSettingsGetter.betSettings
            .minBetForCurrency(stateHolder.betCurrency, stateHolder.currenciesRepository)
        val minBetText = stateHolder.rounder.roundToDecimals(null, minBet)
        // Both texts are compared as floats. For example, an amount of "0.5" against a minimum of
        // "1" fails. The message then gets "1" in place of [VALUE] and the currency symbol in
        // place of [CURRENCY].
        val error = if (formattedAmount.parseFloat() < minBetText.parseFloat()) {
            stateHolder.application.getStringOrEmpty(R.string.validation_default_stake_min)
                .replace("[VALUE]", minBetText, false)
                .replace("[CURRENCY]", stateHolder.betCurrency.symbol, false)
        } else {
            null
        }
        if (error != null) {
            _toast.postValue(error)
        } else {
            // The saved value comes from amountText, not from formattedAmount. Text that fails to
            // parse falls back to defaultStake and therefore counts as not updated.
            val amount =
                stateHolder.amountState.amountText.normalizeDecimal()?.toBigDecimalOrNull()
                    ?: stateHolder.defaultStake
            // BigDecimal equality includes scale, so 10 and 10.00 count as different and the value
            // is saved.
            val isAmountUpdated = amount != stateHolder.defaultStake
            appReport.onEvent(
                ClickAmountOkEvent(
                    source,
                    isAmountUpdated
                )
            )
            if (isAmountUpdated) {
                gameSettings.setIgnoreClearEvents(amount)
                appReport.onEvent(
                    SettingsChangeEvent(
                        SettingsHelper.betAmount(amount),
                        Screen.DEFAULT_STAKE,
                        fromScreen,
                    )
                )
            }
            // Only the success path posts Event; a validation error posts just the toast.
            _events.postValue(Event)
        }
    }
}
