package app.signup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.phonesignup.PhoneSignUpUi
import app.signup.verification.VerificationSignUpUi
import app.signup2.FormSignUpUi
import authorization.signup.password.PasswordComponentUi
import com.arkivanov.decompose.Child

/**
 * Renders whichever child is active in the sign-up flow. It maps each child type built by
 * ChildCreatorFunction to its screen, and each screen fills the available space.
 */
object SignUpFlowRenderers {

    /**
     * Matches on the child instance from the stack. Any child type not listed below renders
     * nothing.
     */
    val childRenderer: @Composable (Child.Created<*, SignUpFlowComponent.SignUpFlowChild>) -> Unit = {
        when (val child = it.instance) {
            is SignUpFlowComponent.SignUpFlowChild.PhoneChild -> {
                PhoneSignUpUi(component = child.component, modifier = Modifier.fillMaxSize())
            }

            is SignUpFlowComponent.SignUpFlowChild.EnterCodeChild -> {
                VerificationSignUpUi(component = child.component, modifier = Modifier.fillMaxSize())
            }

            is SignUpFlowComponent.SignUpFlowChild.RegistrationChild -> {
                FormSignUpUi(component = child.component, modifier = Modifier.fillMaxSize())
            }

            is SignUpFlowComponent.SignUpFlowChild.PasswordChild -> {
                PasswordComponentUi(component = child.component, modifier = Modifier.fillMaxSize())
            }

            else -> {}
        }
    }
}
