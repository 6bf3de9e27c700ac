package com.welteza.app.ui.defaultAlneNexFlow

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.model.Event
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.getUserCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponent
import com.welteza.app.uiCore.widget.amountViewController.AmountEventComponentImpl
import com.welteza.app.uiCore.widget.amountViewController.AmountViewController
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.formatMoneyWithCurrency
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getStringSafety
import java.math.BigDecimal

class DefaultBetStepViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    private val context: Context
) : BaseViewModel(), AmountViewController.Listener {

    private val _dismissEvent = LiveEvent<Event>()
    val dismissEvent: LiveData<Event> = _dismissEvent

    private val amountEventComponentImpl = AmountEventComponentImpl()
    val amountEventComponent: AmountEventComponent = amountEventComponentImpl

    private val _viewState = MutableLiveData<AmountViewState>()
    val viewState: LiveData<AmountViewState> = _viewState

    private val maxValue = MAX_STAKE
    private val valueStep: BigDecimal
    private val minValue: BigDecimal
    /**
     * The only copy of the input state. Every change replaces it and posts it through
     * notifyViewState.
     */
    private var amountViewState: AmountViewState

    init {
        val currency = olimpAppEnvironment.getUserCurrency()
        val rounder = olimpAppEnvironment.getUserRounder()

        val defaultBetStepValue = remoteSettingsGetter.betSettings.betStepPlusForCurrency(currency)
        // The remote per-currency step is passed in, and the returned value becomes both the
        // initial amount and the plus/minus increment.
        valueStep = olimpAppEnvironment.userSettings().getGameSettings().getDefaultBetStep(defaultBetStepValue)
        val betStepFormatted = rounder.format(valueStep)

        minValue = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val minValueFormatted = "${context.getStringSafety(R.string.bet_controller_min_label_part)} ${rounder.formatMoneyWithCurrency(minValue, currency)}"

        amountViewState = AmountViewState(
            amountValue = betStepFormatted,
            amountEnabled = true,
            minText = minValueFormatted,
            maxText = "",
            enabledAmountMinusButton = enabledAmountMinus(betStepFormatted),
            enabledAmountPlusButton = enabledAmountPlus(betStepFormatted)
        )

        notifyViewState()
    }

    override fun amountValue(value: String) {
        // The text already matches the held state, so no new state is posted.
        if (amountViewState.amountValue == value) {
            return
        }
        // Negative results become "0", but values under minValue are kept and only rejected on
        // save.
        val risk = formatAmountValue(value)
        amountViewState = amountViewState.copy(
            amountValue = risk,
            enabledAmountMinusButton = enabledAmountMinus(risk),
            enabledAmountPlusButton = enabledAmountPlus(risk)
        )
        notifyViewState()
    }

    override fun amountPlusClicked() {
        val currentValue = amountViewState.amountValue.getBigDecimalOrZero()
        // Unparsable text counts as zero. With a step of 5, "10" becomes "15". Plain string form
        // avoids exponent notation such as 1E+3.
        val nextValue = currentValue.plus(valueStep).toPlainString()
        amountValue(nextValue)
    }

    override fun amountMinusClicked() {
        val currentValue = amountViewState.amountValue.getBigDecimalOrZero()
        // This can go below zero, for example 3 - 5 = -2, and formatAmountValue then turns it into
        // "0".
        val nextValue = currentValue.minus(valueStep).toPlainString()
        amountValue(nextValue)
    }

    fun doAction() {
        val validationMessage = validationMessage()
        if (validationMessage != null) {
            amountEventComponentImpl.messageAndFocus(validationMessage)
            return
        }

        val amountStr = amountViewState.amountValue
        olimpAppEnvironment.userSettings().getGameSettings().setDefaultBetStep(
            amountStr.getBigDecimalOrDefault(valueStep)
        )
        olimpAppEnvironment.notifyAboutChanges()
        // Posting allows calls from any thread. The dialog dismisses when the event arrives.
        _dismissEvent.postValue(Event)
    }

    private fun notifyViewState() {
        _viewState.postValue(amountViewState)
    }

    private fun formatAmountValue(amount: String): String {
        val rounder = olimpAppEnvironment.getUserRounder()
        return rounder.formatFromString(amount, maxValue).let {
            // without negative values
            if (it.getBigDecimalOrZero().compareTo(BigDecimal.ZERO) < 0) {
                "0"
            } else {
                it
            }
        }
    }

    private fun enabledAmountMinus(currentAmountValue: String): Boolean {
        // Disabled once the amount is at or below minValue. Unparsable text counts as zero.
        return currentAmountValue.getBigDecimalOrDefault(BigDecimal.ZERO) > minValue
    }

    private fun enabledAmountPlus(currentAmountValue: String): Boolean {
        return currentAmountValue.getBigDecimalOrDefault(BigDecimal.ZERO) < maxValue
    }

    private fun validationMessage(): String? {
        val currentState = amountViewState.amountValue
        var message: String? = null
        // An amount equal to minValue passes. Unparsable text counts as zero, so it fails whenever
        // minValue is positive.
        if (currentState.getBigDecimalOrZero() < minValue) {
            val minValueRounded = olimpAppEnvironment.getUserRounder().format(minValue)
            val currency = olimpAppEnvironment.getUserCurrency()
            message = context.getStringSafety(R.string.validation_default_bet_step_min)
                .replace("[VALUE]", minValueRounded)
                .replace("[CURRENCY]", currency.symbol)
        }
        return message
    }

}
