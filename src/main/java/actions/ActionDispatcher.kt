/*
 * ActionDispatcher.dispatch is where all routing happens: handle, the Action extension functions
 * and the top-level dispatchAction and handleAction all pass their arguments to it unchanged, and
 * the factory functions build the actions it routes. When an action is not handled here, it goes
 * to the parent's onAction, which by default in ActionListener ends in that listener's
 * onActionSelected.
 */
package actions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd

/**
 * Routes an action for a listener: a ResIdAction with the listener's request code runs the
 * listener's block; a SupportChatAction executes its navigation command from the listener's
 * fragment or activity; a group is routed action by action; any other request code goes to the
 * next ActionListener up the chain (parent fragments, then the activity).
 */
object ActionDispatcher {

    /**
     * onRequest runs synchronously, once for each matching ResIdAction that is reached.
     */
    @JvmStatic
    fun dispatch(action: Action, requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) {
        // For example, ResIdAction(4101) sent from a fragment whose request code is 4100 goes to
        // the nearest parent listener. If parentListener returns null, the action ends there and
        // nothing runs. A group passes the same requestCode and onRequest to each member, so a
        // group holding two ResIdAction(4100) runs onRequest twice, and an empty group does
        // nothing.
        when (action) {
            is Action.ResIdAction ->
                if (action.resId == requestCode) onRequest() else parentListener(actionListener)?.onAction(action)
            is Action.SupportChatAction -> when (actionListener) {
                is Fragment -> action.navCmd.execute(actionListener)
                is Activity -> action.navCmd.execute(actionListener)
                else -> parentListener(actionListener)?.onAction(action)
            }
            is Action.ActionGroup -> action.actions.forEach { dispatch(it, requestCode, actionListener, onRequest) }
        }
    }

    /**
     * Same as dispatch.
     */
    @JvmStatic
    fun handle(action: Action, requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
        dispatch(action, requestCode, actionListener, onRequest)

    /** The nearest ActionListener above a fragment listener: a parent fragment, else the activity. */
    @JvmStatic
    fun parentListener(actionListener: ActionListener): ActionListener? {
        // A listener that is not a fragment, such as an activity, has nothing above it.
        if (actionListener !is Fragment) return null
        var parent = actionListener.parentFragment
        while (parent != null) {
            // The first listener found is used; parent fragments that are not listeners are
            // skipped.
            if (parent is ActionListener) return parent
            parent = parent.parentFragment
        }
        // Null when the fragment has no activity or the activity is not an ActionListener.
        return actionListener.activity as? ActionListener
    }

    /**
     * create, navCmd and navCmdAction build the same SupportChatAction.
     */
    @JvmStatic fun create(navCmd: NavCmd): Action = Action.SupportChatAction(navCmd)
    @JvmStatic fun navCmd(navCmd: NavCmd): Action = Action.SupportChatAction(navCmd)
    @JvmStatic fun navCmdAction(navCmd: NavCmd): Action = Action.SupportChatAction(navCmd)
    /**
     * A one-element list gives that element itself, and an empty list gives an empty group.
     */
    @JvmStatic fun group(actions: List<Action>): Action = actions.toActionGroup()
    @JvmStatic fun actionGroup(actions: List<Action>): Action = actions.toActionGroup()
}

/**
 * Every function from here to the end forwards to dispatch; in dispatchIfAvailable,
 * dispatchActionId is the request code.
 */
fun Action.dispatch(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

fun Action.dispatchTo(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

fun Action.handle(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

fun Action.handleClick(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

/**
 * The JvmName keeps this extension from clashing on the JVM with the top-level dispatchAction,
 * which has the same parameter list once the receiver is counted.
 */
@JvmName("dispatchActionOf")
fun Action.dispatchAction(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

fun Action.dispatchIfAvailable(dispatchActionId: Int, context: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, dispatchActionId, context, onRequest)

fun dispatchAction(action: Action, requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(action, requestCode, actionListener, onRequest)

/**
 * Renamed for the same reason as dispatchActionOf, to avoid the top-level handleAction.
 */
@JvmName("handleActionOf")
fun Action.handleAction(requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(this, requestCode, actionListener, onRequest)

fun handleAction(action: Action, requestCode: Int, actionListener: ActionListener, onRequest: () -> Unit) =
    ActionDispatcher.dispatch(action, requestCode, actionListener, onRequest)
