/*
 * Routes actions on the bonus info screen. A resource-id action with id 4100 asks the view model
 * to refresh. A support chat action runs its nav command against the fragment. A group is handled
 * by recursing into each member in order, and any other action is ignored.
 */
package bonusinfo2

import actions.Action
import actions.ActionListener
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

internal class BonusActionHandler(private val fragment: BonusInfoFragment) : ActionListener {

    override fun onAction(action: Action) {
        when (action) {
            is Action.ResIdAction -> {
                when (action.resId) {
                    // Resource ids other than 4100 fall through without effect.
                    4100 -> {
                        fragment.viewModel.wannaRefresh()
                    }
                }
            }
            is Action.SupportChatAction -> {
                action.navCmd.execute(fragment)
            }
            is Action.ActionGroup -> {
                action.actions.forEach {
                    onAction(it)
                }
            }
        }
    }
}
