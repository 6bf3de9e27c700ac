/*
 * Declares what the root UI needs from its component: an error dialog source and an observable
 * stack. Each entry in the stack pairs a child configuration with one of the holder variants
 * wrapping a flow component.
 */
package app.authorization.root

import app.credentials.signin.CredentialsSignInFlowComponent
import app.errordialog.ErrorDialogView
import app.authorization.sessionsignin.SuccessDialogFragment
import newpassword.NewPasswordComponent
import newpassword.RealNewPasswordComponent
import app.signin.MessageSignInFlowController
import app.signup.SignUpFlowComponent
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

interface RootDependencies {
    val router: ErrorDialogView
    val store: Value<ChildStack<RealRootComponent.ChildConfig, ComponentHolder>>

    /**
     * Sealed, so a when over a child can cover exactly these five variants without an else branch.
     */
    sealed interface ComponentHolder {
        class CredentialsSignIn(
            val component: CredentialsSignInFlowComponent,
        ) : ComponentHolder
        class MessageSignIn(
            val component: MessageSignInFlowController,
        ) : ComponentHolder
        class NewPassword(
            component: RealNewPasswordComponent,
        ) : ComponentHolder {
            /**
             * Takes the concrete component but exposes it only through the NewPasswordComponent
             * interface.
             */
            val component: NewPasswordComponent = component
        }
        class SessionSignIn(
            val component: SuccessDialogFragment,
        ) : ComponentHolder
        class SignUp(
            val component: SignUpFlowComponent,
        ) : ComponentHolder
    }
    }
