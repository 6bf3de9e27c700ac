/*
 * Mutable state behind the step-two recovery screen, holding the phone, captcha token and captcha
 * status, and deriving the button model and busy flag from loading and captcha status.
 */
package captcha

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RecoveryStep2State(val phone: String, inputModels: List<ValidatedInput>) :
    RecoveryStep2BaseState(inputModels) {

    var loading: Boolean = false
    var captchaToken: String = ""
    override var captchaState: CaptchaState = CaptchaState.Loading

    override fun getButtonState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = loading,
            textWrapper = R.string.next.toTextWrapper(),
            viewClickable = captchaState is CaptchaState.Success && loading.not()
        )
    }

    /**
     * Busy unless a captcha image has loaded and no request is in flight, so Loading and Error
     * both block submitting.
     */
    override val isBusy: Boolean
        get() = loading || captchaState !is CaptchaState.Success

    fun clearCaptcha() {
        captchaToken = ""
        captchaState = CaptchaState.Error
    }
}
