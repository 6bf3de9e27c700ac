/*
 * Forwards every action to the error page's parent fragment, and drops it when that parent isn't
 * an ActionListener.
 */
package app.pages

import actions.Action
import actions.ActionListener
class ErrorPageActionRouter(
    private val errorPage: ErrorPageFragment,
) : ActionListener {

    override fun onAction(action: Action) {
        val actionListener = errorPage.parentFragment as? ActionListener
        actionListener?.onAction(action)
    }
}
