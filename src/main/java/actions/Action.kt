package actions

import com.welteza.app.model.navCmd.NavCmd
import java.io.Serializable

/**
 * What a button of an error view or dialog asks for. ResIdAction carries a request code (4100
 * reloads the screen, 4101 closes a dialog); SupportChatAction opens a navigation command;
 * ActionGroup runs its actions in order. Listeners get actions through ActionListener and
 * route them with ActionDispatcher.dispatch.
 */
sealed class Action : Serializable {

    data class ResIdAction(val resId: Int) : Action() {
        val id: Int
            get() = resId
    }

    data class SupportChatAction(val navCmd: NavCmd) : Action()

    data class ActionGroup(val actions: List<Action>) : Action()

    companion object {
        /** A request code as an action; Code, ResId and Retry name the same thing. */
        @JvmStatic fun Code(code: Int): Action = ResIdAction(code)
        @JvmStatic fun ResId(resId: Int): Action = ResIdAction(resId)
        @JvmStatic fun Retry(requestCode: Int): Action = ResIdAction(requestCode)
    }
}

fun List<Action>.toActionGroup(): Action = if (size == 1) first() else Action.ActionGroup(this)

fun List<Action>.actionGroup(): Action = toActionGroup()

fun NavCmd.toAction(): Action = Action.SupportChatAction(this)

fun navCmd(navCmd: NavCmd): Action = Action.SupportChatAction(navCmd)
