package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent as MessageSignInFlowComponent

import com.arkivanov.decompose.router.stack.ChildStack

class StackChangeObserver(private val component: MessageSignInFlowComponent) : (ChildStack<*, MessageSignInFlowComponent.MessageSignInChild>) -> Unit {
    /**
     * Runs on every stack change. It reports the active child's tab and whether there is a back
     * stack.
     */
    override fun invoke(stack: ChildStack<*, MessageSignInFlowComponent.MessageSignInChild>) {
        val activeChild = stack.active
        val tabIndex = activeChild.instance.tabIndex
        val hasBackStack = stack.backStack.isNotEmpty()

        component.selectTab(tabIndex, hasBackStack)
    }
}
