/*
 * Declares the root component for a sign-in-by-message flow: it exposes a MessageSignInFlowState,
 * emits MessageSignInFlowEvent values and publishes a stack of screens. Each screen in the stack
 * is either a phone-entry screen or a code-entry screen. The UI observes the stack and renders its
 * active child. Captcha outcomes come back through the dismiss, error and send-with-captcha calls.
 */
package app.signin

import androidx.annotation.StringRes
import app.auth.phonesignin.PhoneLoginComponent
import app.auth.phonesignin.PhoneMessageSignInComponent
import app.codeinput.VerificationMessageSignInComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import app.ui.base2.RootComponentView
import app.ui.base2.SharedFlowHolder
import app.ui.base2.StateHolder
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException

interface MessageSignInFlowController : RootComponentView,
    StateHolder<MessageSignInFlowState>,
    SharedFlowHolder<MessageSignInFlowEvent> {

    /**
     * Each screen subclass fixes the string resource used for its title.
     */
    sealed class ScreenContent(@StringRes val titleResId: Int) {
        class AuthorizationContent(component: PhoneLoginComponent) :
            ScreenContent(R.string.authorization) {
            val authorizationComponent: PhoneMessageSignInComponent = component
        }

        class EnterCodeContent(component: VerificationMessageSignInComponent) :
            ScreenContent(R.string.enter_code) {
            val enterCodeComponent: VerificationMessageSignInComponent = component
        }
    }

    val captchaState: Value<ChildStack<*, ScreenContent>>

    fun onCaptchaDismissed()

    fun showCaptchaError(exception: CaptchaException)

    fun sendCodeWithCaptcha(sendCodeSource: SendCodeSource, token: Captcha)
}
