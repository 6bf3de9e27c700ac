/*
 * Keeps the controller's selection in step with the child stack, passing the active child's
 * titleResId and whether any screen lies behind it to selectTab.
 */
package app.signin


import com.arkivanov.decompose.router.stack.ChildStack

class StackChangeObserver(private val component: MessageSignInFlowController) : (ChildStack<*, MessageSignInFlowController.ScreenContent>) -> Unit {
    override fun invoke(stack: ChildStack<*, MessageSignInFlowController.ScreenContent>) {
        val activeChild = stack.active
        val tabIndex = activeChild.instance.titleResId
        val hasBackStack = stack.backStack.isNotEmpty()

        component.selectTab(tabIndex, hasBackStack)
    }
}
