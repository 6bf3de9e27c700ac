package app.signup

import app.signup2.RegistrationView
import app.phonesignup.PhoneSignUpComponent
import app.phonesignup.PhoneSignUpComponentImpl
import app.signup.verification.RealVerificationSignUpComponent
import app.signup.verification.VerificationSignUpComponent
import app.ui.base2.RootComponentView
import app.ui.base2.SharedFlowHolder
import app.ui.base2.StateHolder
import authorization.signup.password.PasswordSignUpComponent
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException
import state.SnapshotState

/**
 * Root of sign-up that exposes SignUpFlowState plus a stream of one-off SignUpFlowEvent values.
 */
interface SignUpFlowComponent : RootComponentView, StateHolder<SignUpFlowState>,
    SharedFlowHolder<SignUpFlowEvent> {

    val stringProvider: SnapshotState

    fun showCaptcha(sendCodeSource: SendCodeSource, captcha: Captcha)

    fun showCaptchaError(exception: CaptchaException)

    fun hideProgress()

    /**
     * Each child carries the string resource used as its screen title.
     */
    sealed class Child(val titleResId: Int) {
        class RegistrationChild(val component: RegistrationView) : Child(R.string.registration)
        class PasswordChild(val component: PasswordSignUpComponent) : Child(R.string.password)
        // Recovery reuses the registration title and exposes the impl only as
        // PhoneSignUpComponent.
        class PasswordRecoveryChild(component: PhoneSignUpComponentImpl) :
            Child(R.string.registration) {
            val component: PhoneSignUpComponent = component
        }

        // Takes the concrete class but exposes only the VerificationSignUpComponent interface.
        class EnterCodeChild(component: RealVerificationSignUpComponent) :
            Child(R.string.enter_code) {
            val component: VerificationSignUpComponent = component
        }
    }
}
