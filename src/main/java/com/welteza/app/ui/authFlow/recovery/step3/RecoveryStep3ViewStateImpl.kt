/*
 * Holds the mutable state behind the step-three screen: two loading flags and a resend countdown.
 * Its owner changes them through the setters and then reads them back as button models. Those
 * models are rebuilt on every access, so they always reflect the latest values.
 */
package com.welteza.app.ui.authFlow.recovery.step3

import android.app.Application
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.formatSecondsToMinutes
import com.welteza.app.util.getStringSafety

class RecoveryStep3ViewStateImpl(val phone: String, application: Application, inputModels: List<InputModel>) : RecoveryStep3ViewState(inputModels) {

    internal var isLoading = false
    private var isLoadingRepeat = false

    /**
     * Seconds left before a resend is allowed. It starts at 30 and changes only through
     * newCountdown.
     */
    private var countdown = 30
    private val repeatButtonText = application.getStringSafety(R.string.send_sms_code_again)
    private val nextButtonText = application.getStringSafety(R.string.next)

    override fun isLoading(): Boolean {
        // True while either request runs, so both buttons below stop being clickable during either
        // load.
        return isLoading || isLoadingRepeat
    }

    override val nextButtonModel: LoadingButtonNewModel
        get() {
            return LoadingButtonNewModel(
                text = nextButtonText,
                enabled = true,
                isLoading = isLoading,
                viewClickable = !isLoading(),
                textVisibleWhenIsLoading = false
            )
        }

    val smsCode: String
        get() {
            return getText(R.id.sms_code_edit_text)
        }

    fun newCountdown(countdown: Int) {
        this.countdown = countdown
    }

    override val repeatButtonModel: LoadingButtonNewModel
        get() {
            // Zero shows only the plain resend text. A nonzero value such as 45 appends the result
            // of formatSecondsToMinutes(45) in parentheses.
            val text: String = if (countdown == 0) {
                repeatButtonText
            } else {
                "$repeatButtonText (${formatSecondsToMinutes(countdown)})"
            }

            // The resend button is enabled only at zero, and it is clickable only when, in
            // addition, no request of either kind is loading.
            return LoadingButtonNewModel(
                text = text,
                enabled = countdown == 0,
                isLoading = isLoadingRepeat,
                viewClickable = countdown == 0 && !isLoading(),
                textVisibleWhenIsLoading = false
            )
        }

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }

    fun makeLoadingRepeat() {
        isLoadingRepeat = true
    }

    fun stopLoadingRepeat() {
        isLoadingRepeat = false
    }
}
