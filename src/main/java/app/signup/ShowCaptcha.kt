/*
 * Pops the current screen. If nothing could be popped, the whole authorization is exited without a
 * login; otherwise the phone child reference is cleared.
 */
package app.signup

import app.navigation.NavigationEvent
import com.arkivanov.decompose.router.stack.pop

private class ShowCaptcha(
    private val component: RealSignUpFlowComponent
) : () -> Unit {

    override fun invoke(): Unit = component.navigation.pop { isSuccess ->
        if (!isSuccess) {
            component.sendNavCommand(
                NavigationEvent.ExitAuthorization(withUserLogin = null, withNewPasswordBundle = null)
            )
        } else {
            component.phoneChild = null
        }
    }
}
