/*
 * Holds the shared state of SMS-code screens and turns it into button models. The continue button
 * follows the loading flags. The resend button falls back to the default model until a response
 * exists, then shows the remaining timeout in its label and becomes enabled only at zero.
 * Subclasses supply the phone and the code input.
 */
package ui.smsaction

import android.app.Application
import app.common.util.StringUtils
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel

abstract class SmsCodeViewModel<T>(
    inputModels: List<ValidatedInput>,
    application: Application
) : BaseSmsActionViewModel<T>(inputModels) {

    val sendAgainText = application.getStringOrEmpty(R.string.send_sms_code_again)
    val smsHintText = application.getString(R.string.login_code_from_sms_hint)
    val pushHintText = application.getString(R.string.login_code_from_push_hint)

    abstract fun getPhone(): String

    var captcha: Captcha? = null
    /**
     * Seconds left before resending is allowed. 180 is three minutes, and only exactly 0 counts as
     * finished.
     */
    var timeoutSeconds = 180L
    var isCodeSentOnce = false
    var isResendLoading = false
    var lastResponse: SendCodeResponse? = null

    @JvmField
    var isLoading = false
    var isSmsCodeEnabled = true

    /**
     * The spinner follows only the main loading flag, while clickability is blocked during either
     * kind of loading.
     */
    final override fun getContinueButtonState(): LoadingButtonModel = LoadingButtonModel(
        isLoading = isLoading,
        textWrapper = R.string.continue_2.toTextWrapper(),
        viewClickable = !isLoading()
    )

    final override fun getResendButtonState(): LoadingButtonModel {
        lastResponse ?: return LoadingButtonModel.DEFAULT

        // Example: with 75 seconds left, the label gets the formatted 75 appended in brackets and
        // the button is disabled. At 0 the plain text shows and the button is enabled unless
        // something is loading.
        val timeoutFinished = timeoutSeconds == 0L

        val text = if (timeoutFinished) {
            sendAgainText
        } else {
            "$sendAgainText (${StringUtils.formatMinutesSeconds(timeoutSeconds.toInt())})"
        }

        return LoadingButtonModel(
            enabled = timeoutFinished,
            isLoading = isResendLoading,
            textWrapper = text.toTextWrapper(),
            viewClickable = timeoutFinished && !isLoading()
        )
    }

    /**
     * True while either the continue request or a resend is in progress.
     */
    final override fun isLoading(): Boolean = isLoading || isResendLoading
}
