/*
 * Renders one created child of the flow's screen stack, choosing the UI by the child's screen
 * type.
 */
package app.signin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.phonesignin.PhoneMessageSignInUi
import app.codeinput.VerificationScreen
import com.arkivanov.decompose.Child

val contentLambda: (@Composable (Child.Created<*, MessageSignInFlowController.ScreenContent>) -> Unit) = {
    when (val content = it.instance) {
        is MessageSignInFlowController.ScreenContent.AuthorizationContent -> {
            // Both screens get the full-size modifier, so whichever child is active fills its
            // container.
            PhoneMessageSignInUi(content.authorizationComponent, Modifier.fillMaxSize())
        }

        is MessageSignInFlowController.ScreenContent.EnterCodeContent -> {
            VerificationScreen(content.enterCodeComponent, Modifier.fillMaxSize())
        }

        else -> {}
    }
}
