/*
 * Builds the sign-up flow's child component for each navigation config: phone entry, SMS code
 * entry, registration form or password. Each child gets callbacks wrapping the parent
 * RealSignUpFlowComponent, so user actions in a child run back through the parent's state and
 * navigation. The phone and code-entry children are also stored on the parent, and the code-submit
 * handler later reads the stored one.
 */
package app.signup

import app.registration.di.RegistrationComponentFactory
import app.phonesignup.PhoneSignUpComponentImpl
import app.signup.verification.RealVerificationSignUpComponent
import app.ui.base2.createComponent
import com.arkivanov.decompose.ComponentContext
import com.welteza.app.model.KoinHelper

class ChildCreatorFunction(private val component: RealSignUpFlowComponent) :
    (RealSignUpFlowComponent.ChildConfig, ComponentContext) -> SignUpFlowComponent.SignUpFlowChild {

    override fun invoke(
        config: RealSignUpFlowComponent.ChildConfig,
        componentContext: ComponentContext
    ): SignUpFlowComponent.SignUpFlowChild {

        // Configs are tested in order. Any config that is not phone, verification or form is cast
        // to PasswordConfig at the end, so a new config type must be handled before that cast.
        return if (config is RealSignUpFlowComponent.ChildConfig.PhoneConfig) {
            val regPhoneRepository = KoinHelper.regPhoneHelper
            val changePhoneNumber = PhoneNumberChangeHandler(component)
            val phoneComponent = PhoneSignUpComponentImpl(componentContext, regPhoneRepository, changePhoneNumber)

            SignUpFlowComponent.SignUpFlowChild.PhoneChild(component = phoneComponent).also {
                // Stored on the parent so the flow can reach the live phone child after creation.
                component.phoneChild = it
            }
        } else if (config is RealSignUpFlowComponent.ChildConfig.VerificationConfig) {
            val currentPhone = config.uiPhone
            // uiPhone comes from the config, and the resend timeout from the flow state at creation
            // time.
            val resendTimeout = component.state.value.sendCodeTimeOut
            val remoteSettingsGetter = KoinHelper.remoteSettingsGetter
            val onRetryCode = RetryAction(component)
            val onSubmitCode = SmsCodeSubmitHandler(component)

            val enterCodeComponent = RealVerificationSignUpComponent(
                componentContext = componentContext,
                remoteSettingsGetter = remoteSettingsGetter,
                phoneNumber = currentPhone,
                resendTimeout = resendTimeout,
                onRepeatCode = onRetryCode,
                onCodeSubmit = onSubmitCode,
            )

            SignUpFlowComponent.SignUpFlowChild.EnterCodeChild(component = enterCodeComponent).also {
                // SmsCodeSubmitHandler reads this stored child to check whether code entry is
                // already loading.
                component.enterCodeChild = it
            }
        } else if (config is RealSignUpFlowComponent.ChildConfig.FormConfig) {
            val rc = config.registrationBundle
            val onRc = RegistrationResultHandler(component)
            // The registration and password children are built through createComponent with a
            // factory and are not stored on the parent.
            val registrationComponent = createComponent(RegistrationComponentFactory(componentContext, rc, onRc))

            SignUpFlowComponent.SignUpFlowChild.RegistrationChild(component = registrationComponent)
        } else {
            config as RealSignUpFlowComponent.ChildConfig.PasswordConfig

            val passwordComponent = createComponent(ComponentDependencyFactory(componentContext, config))
            SignUpFlowComponent.SignUpFlowChild.PasswordChild(component = passwordComponent)
        }
    }

}
