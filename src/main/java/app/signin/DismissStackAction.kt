package app.signin

import com.arkivanov.decompose.router.stack.c0_2

class DismissStackAction(
    private val component: MessageSignInFlowComponent
) : Function0<Unit> {
    override fun invoke() {
        // Each dismissal gets a new ProgressResultHandler bound to this component.
        c0_2.a(component.stack, ProgressResultHandler(component))
    }
}
