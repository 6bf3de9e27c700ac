/*
 * Forwards each child stack change to the component as the active child's title resource and
 * whether a back step exists.
 */
package app.signup

import com.arkivanov.decompose.router.stack.ChildStack

class BackStackObserver(
    private val component: SignUpFlowComponent
) : (ChildStack<*, SignUpFlowComponent.SignUpFlowChild>) -> Unit
{
    override fun invoke(state: ChildStack<*, SignUpFlowComponent.SignUpFlowChild>) {
        val titleId = state.active.instance.titleResId
        val canBack = state.backStack.isNotEmpty()
        component.selectTab(titleId, canBack)
    }
}
