/*
 * Holds the mutable state of the step-two screen: the phone, the captcha status with its token,
 * and a flag for a submit in progress. The view model changes it only through the make and stop
 * methods. The button model and captcha code are computed again on each read, so they always match
 * the current fields.
 */
package com.welteza.app.ui.authFlow.recovery.step2

import android.app.Application
import android.graphics.Bitmap
import com.welteza.app.R
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class RecoveryStep2ViewStateImpl(
    val phone: String,
    inputModels: List<InputModel>,
    application: Application,
) : RecoveryStep2ViewState(inputModels) {

    private val nextText: String = application.getStringSafety(R.string.next)
    override var captchaViewState: CaptchaViewState = CaptchaViewState.Loading
        private set

    /**
     * Set only together with Success; loading and error reset it to empty.
     */
    var captchaToken: String = ""
        private set

    private var isLoading: Boolean = false

    /**
     * For example, with the captcha in Error and no submit running, this still returns true, so
     * wannaNext does nothing.
     */
    override fun isLoading(): Boolean = isLoading || captchaViewState !is CaptchaViewState.Success

    override val nextButtonModel: LoadingButtonNewModel
        get() {
            // The spinner shows only a submit in progress. The button can be clicked only when a
            // captcha is shown, so during a captcha error it cannot be clicked and shows no
            // spinner.
            val loading = this.isLoading
            return LoadingButtonNewModel(
                text = nextText,
                enabled = true,
                isLoading = loading,
                viewClickable = captchaViewState is CaptchaViewState.Success && !loading,
                textVisibleWhenIsLoading = false,
            )
        }

    val captchaCode: String
        get() = getText(R.id.captcha_edit_text)

    fun makeLoadingCaptcha() {
        captchaToken = ""
        captchaViewState = CaptchaViewState.Loading
    }

    fun makeCaptchaError() {
        captchaToken = ""
        captchaViewState = CaptchaViewState.Error
    }

    fun makeCaptchaSuccess(token: String, bitmap: Bitmap?) {
        this.captchaToken = token
        captchaViewState = CaptchaViewState.Success(bitmap)
    }

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }
}
