/*
 * Supplies the composable that draws whichever child is on the root's stack by matching the
 * ComponentHolder kind of its instance to that flow's screen. Each screen gets its own component
 * and a modifier that fills the whole space the stack gives it, so a flow is never laid out
 * smaller than its container.
 */
package app.authorization.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import app.signin.MessageSignInFlowUi
import newpassword.NewPasswordUi
import app.authorization.root.RootDependencies.ComponentHolder
import app.authorization.sessionsignin.SessionSignInUi
import app.credentials.signin.CredentialsSignInFlowUi
import app.signup.SignUpFlowUi

object RootFactory {
    /**
     * Every child's instance is cast to ComponentHolder, and any other type throws
     * ClassCastException. ComponentHolder kinds without a screen below render nothing.
     */
    val factory: @Composable (Child.Created<*, *>) -> Unit = { child ->

        when (val c = child.instance as ComponentHolder) {
            is ComponentHolder.SignUp -> SignUpFlowUi(c.component, Modifier.fillMaxSize())

            is ComponentHolder.CredentialsSignIn -> CredentialsSignInFlowUi(c.component, Modifier.fillMaxSize())

            is ComponentHolder.MessageSignIn -> MessageSignInFlowUi(c.component, Modifier.fillMaxSize())

            is ComponentHolder.NewPassword -> NewPasswordUi(c.component, Modifier.fillMaxSize())

            is ComponentHolder.SessionSignIn -> SessionSignInUi(c.component, Modifier.fillMaxSize())

            else -> Unit
        }
    }
}
