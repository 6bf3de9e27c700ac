package app.alnenex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.ClickAmountOkEvent
import app.analytics.events.SettingsChangeEvent
import app.callbacks3.UserEventListener
import app.common.util.formatWithRounder
import app.common.util.getStringOrEmpty
import app.common.util.normalizeDecimal
import app.common.util.parseBigDecimal
import app.common.util.parseFloat
import app.config.AppSettings
import app.contracts.BalanceStore
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.UserSession
import com.welteza.app.uiCore.SingleLiveEvent
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import com.welteza.app.kz.R
import com.welteza.app.model.AmountViewFrom
import com.welteza.app.model.BetStepType
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.betCurrency
import com.welteza.app.model.userRounder
import com.welteza.app.uiCore.widget.AmountView
import java.math.BigDecimal

/**
 * Edits the stored plus or minus bet step; betStepType picks which step is read and written back
 * on confirm.
 */
class BetStepViewModel(
        userRepository: UserSession,
        private val appReport: UserEventListener,
        private val fromScreen: Screen,
        private val betStepType: BetStepType,
        private val application: Application,
        private val gameSettings: BalanceStore,
        private val currenciesRepository: BetCurrencyProvider,
        private val remoteSettingsGetter: AppSettings
) : BaseViewModel(), AmountView.AmountListener {
    private val stepScreen = when (betStepType) {
        BetStepType.PLUS -> Screen.BET_STEP_PLUS_DIALOG
        BetStepType.MINUS -> Screen.BET_STEP_MINUS_DIALOG
    }

    private val _events = ViewModelEvents<Event>()
    val eventsLiveData: ViewModelEvents<Event> = _events

    private val _errors = SingleLiveEvent<String>()
    val errorsLiveData: SingleLiveEvent<String> = _errors

    private val _amountState = MutableLiveData<AmountView.ViewState>()
    val amountStateLiveData: MutableLiveData<AmountView.ViewState> = _amountState

    var state: AmountView.ViewState

    private val userRounder = userRepository.user.userRounder
    private val betCurrency = userRepository.user.betCurrency

    private val plusStep = gameSettings.getTotalBalanceDefault()
    private val minusStep = gameSettings.getTotalBalance()

    private val initialStep = when (betStepType) {
        BetStepType.PLUS -> plusStep
        BetStepType.MINUS -> minusStep
    }

    init {
        // The initial text is the stored step rounded for the user, but confirm compares against
        // the raw initialStep, not this text.
        val initialAmountText = userRounder.roundToDecimals(null, initialStep)
        state = AmountView.ViewState(
                minText = application.getStringOrEmpty(R.string.bet_controller_min_label_part) + " " +
                        remoteSettingsGetter.betSettings.minBetForCurrency(betCurrency, currenciesRepository).formatWithRounder(
                                betCurrency,
                                userRounder
                        ),
                maxText = "",
                amountText = initialAmountText,
                isAmountEnabled = true,
                sourceAmountText = initialAmountText,
                isPlusButtonEnabled = (initialAmountText.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
                isMinusButtonEnabled = (initialAmountText.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )
        // Publishes the initial state so observers have values before any input arrives.
        _amountState.postValue(state)
    }

    override val source: AmountViewFrom
        get() = when (betStepType) {
            BetStepType.PLUS -> AmountViewFrom.DEFAULT_BET_STEP_PLUS_DIALOG
            BetStepType.MINUS -> AmountViewFrom.DEFAULT_BET_STEP_MINUS_DIALOG
        }

    override val amountLimits: UserEventListener
        get() = appReport

    /**
     * Unparseable text counts as zero, so "abc" plus a step of 5 gives "5". Rounding and the clamp
     * to "0" happen in onAmountChanged.
     */
    override fun onPlusClick() {
        val currentAmount = state.amountText.parseBigDecimal() ?: BigDecimal.ZERO
        val newAmount = currentAmount.add(plusStep)
        val formattedValue = newAmount.toPlainString()
        onAmountChanged(formattedValue)
    }

    /**
     * Subtracts minusStep, whatever the dialog type. A negative result is turned into "0" by
     * onAmountChanged only if it still parses as negative after formatting.
     */
    override fun onMinusClick() {
        val currentAmount = state.amountText.parseBigDecimal() ?: BigDecimal.ZERO
        val newAmount = currentAmount.subtract(minusStep)
        val formattedValue = newAmount.toPlainString()
        onAmountChanged(formattedValue)
    }

    override fun onAmountChanged(value: String) {
        // Skips work when the text is unchanged, so no identical state is re-posted.
        if (state.amountText == value) return

        val formattedValue = userRounder.formatInput(MAX_STAKE, value)

        // Negative values become "0". Unparseable text counts as zero and is kept as formatted.
        val newValue = if ((formattedValue.parseBigDecimal() ?: BigDecimal.ZERO) < BigDecimal.ZERO) {
            "0"
        } else {
            formattedValue
        }

        // Plus is enabled only below MAX_STAKE and minus only above zero, matching the initial
        // state's rules.
        state = state.copy(
                amountText = newValue,
                isPlusButtonEnabled = (newValue.parseBigDecimal() ?: BigDecimal.ZERO) < MAX_STAKE,
                isMinusButtonEnabled = (newValue.parseBigDecimal() ?: BigDecimal.ZERO) > BigDecimal.ZERO
        )

        _amountState.postValue(state)
    }

    /**
     * Leaving focus always confirms and always reports the focus as locked.
     */
    override val isFocusLocked: Boolean
        get() {
            confirm()
            return true
        }

    fun confirm() {
        val currentAmountText = state.amountText
        val formattedAmount = userRounder.formatInput(MAX_STAKE, currentAmountText)

        // The amount is validated as a Float, while the saved step is a BigDecimal.
        val errorMessage = getValidationError(
                amount = formattedAmount.parseFloat()
        )

        if (errorMessage != null) {
            _errors.value = errorMessage
            return
        }

        // The saved value comes from the unformatted amountText. If it does not parse, it falls
        // back to initialStep, which counts as unchanged.
        val formattedInitial = normalizeDecimal(state.amountText)
        val newValue = formattedInitial?.toBigDecimalOrNull() ?: initialStep
        // BigDecimal equality includes scale, so "5.0" against a stored 5 counts as a change and
        // is saved.
        val hasChanged = newValue != initialStep
        val event = ClickAmountOkEvent(source, hasChanged)
        // The OK click is reported on every valid confirm, before any setting is written.
        appReport.onEvent(event)

        if (hasChanged) {
            when (betStepType) {
                BetStepType.PLUS -> {
                    gameSettings.saveTotalBalanceDefault(newValue)
                    appReport.onEvent(SettingsChangeEvent(SettingsHelper.betStepPlus(newValue), stepScreen, fromScreen))
                }
                BetStepType.MINUS -> {
                    gameSettings.setTotalBalanceDefault(newValue)
                    appReport.onEvent(SettingsChangeEvent(SettingsHelper.betStepMinus(newValue), stepScreen, fromScreen))
                }
            }
        }

        // Posted only after validation passes; on error the dialog gets the message and no event.
        _events.postValue(Event)
    }

    /**
     * Returns a message when the amount is below the minimum bet rounded for the user, otherwise
     * null. [VALUE] and [CURRENCY] in the string are replaced.
     */
    private fun getValidationError(amount: Float): String? {
        val betConfig = remoteSettingsGetter.betSettings

        val settingsMinAmount = betConfig.minBetForCurrency(betCurrency, currenciesRepository)
        val userRoundedSettingsMinAmount = userRounder.roundToDecimals(null, settingsMinAmount)

        return if (amount < userRoundedSettingsMinAmount.parseFloat()) {
            application.getStringOrEmpty(R.string.validation_default_bet_step_min)
                    .replace("[VALUE]", userRoundedSettingsMinAmount)
                    .replace("[CURRENCY]", betCurrency.symbol)
        } else {
            null
        }
    }
}
