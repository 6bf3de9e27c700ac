/*
 * Turns a captcha result into feedback on the fragment's test view model: a received token is
 * posted as a toast, and a failure is mapped to an error message through the test config's mapper
 * and posted as an error.
 */
package branorel

import captcha2.CaptchaProvider
import com.welteza.app.model.Captcha
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class CaptchaResultCallback(val fragment: BranoRelFragment): CaptchaProvider.CaptchaCallback {
    override fun onTokenReceived(captcha: Captcha) {
        with(fragment.testViewModel) {
            // The token itself, from either the Huawei or the Google variant, becomes the toast
            // text.
            postUiMessage(
                ToastUIMessage(
                    message = when (captcha) {
                        is Captcha.HuaweiCaptcha -> captcha.token
                        is Captcha.GoogleCaptcha -> captcha.token
                    }
                )
            )
        }
    }

    override fun onError(captchaException: CaptchaException) {
        with(fragment.testViewModel) {
            postError(stateHolder.testConfig.errorMessageMapper.map(captchaException))
        }
    }
}
