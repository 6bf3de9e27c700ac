package app.signup

import com.arkivanov.decompose.router.stack.pushNew
import com.welteza.app.model.RegistrationResult

/**
 * Turns a finished registration into navigation by pushing a PasswordConfig carrying the result,
 * which ChildCreatorFunction turns into the password screen.
 */
class RegistrationResultHandler(private val component: RealSignUpFlowComponent) :
    (RegistrationResult) -> Unit {
    override fun invoke(result: RegistrationResult) {
        val configForNewScreen = RealSignUpFlowComponent.ChildConfig.PasswordConfig(result)
        component.navigation.pushNew(configForNewScreen)
    }
}
