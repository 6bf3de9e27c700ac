/*
 * Declares the sign-up flow contract: a Decompose child stack of steps, plus state and one-off
 * events, with calls to show a captcha, report a captcha error and hide progress. Each child
 * carries the title resource for its step.
 */
package app.signup

import app.signup2.RegistrationView
import app.phonesignup.PhoneSignUpComponent
import app.phonesignup.PhoneSignUpComponentImpl
import app.signup.verification.RealVerificationSignUpComponent
import app.signup.verification.VerificationSignUpComponent
import app.ui.base2.RootComponentView
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import app.ui.base2.SharedFlowHolder
import app.ui.base2.StateHolder
import authorization.signup.password.PasswordSignUpComponent
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException

interface SignUpFlowComponent : RootComponentView, StateHolder<SignUpFlowState>,
    SharedFlowHolder<SignUpFlowEvent> {

    /**
     * The configuration type is star-projected, so callers see only the child instances.
     */
    val childStack: Value<ChildStack<*, SignUpFlowChild>>

    fun showCaptcha(sendCodeSource: SendCodeSource, captcha: Captcha)

    fun showCaptchaError(exception: CaptchaException)

    fun hideProgress()

    /**
     * Each subclass fixes titleResId in its constructor, so the title depends only on the child
     * type.
     */
    sealed class SignUpFlowChild(val titleResId: Int) {
        class RegistrationChild(val component: RegistrationView) : SignUpFlowChild(R.string.registration)
        class PasswordChild(val component: PasswordSignUpComponent) : SignUpFlowChild(R.string.password)
        // The phone step reuses the registration title and exposes the impl only as
        // PhoneSignUpComponent.
        class PhoneChild(component: PhoneSignUpComponentImpl) :
            SignUpFlowChild(R.string.registration) {
            val component: PhoneSignUpComponent = component
        }

        // Like PhoneChild, it takes the real implementation but exposes only the
        // VerificationSignUpComponent interface.
        class EnterCodeChild(component: RealVerificationSignUpComponent) :
            SignUpFlowChild(R.string.enter_code) {
            val component: VerificationSignUpComponent = component
        }
    }
}
