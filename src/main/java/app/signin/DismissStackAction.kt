/*
 * Pops the top child from the component's stack, and ProgressResultHandler reacts to whether the
 * pop completed.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import com.arkivanov.decompose.router.stack.pop

class DismissStackAction(
    private val component: RealMessageSignInFlowComponent
) : Function0<Unit> {
    override fun invoke() {
        component.stack.pop(ProgressResultHandler(component))
    }
}
