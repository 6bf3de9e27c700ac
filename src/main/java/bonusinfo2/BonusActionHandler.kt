package bonusinfo2

import actions.Action
import actions.ActionListener
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment
import com.welteza.app.ui.bonusInfoFlow.WannaRefreshCoroutine
import kotlinx.coroutines.launch

internal class BonusActionHandler(private val fragment: BonusInfoFragment) : ActionListener {

    override fun onAction(action: Action) {
        // Action types not listed here are ignored.
        when (action) {
            is Action.ResIdAction -> {
                when (action.resId) {
                    // Only this resId triggers a refresh; other ids do nothing.
                    4100 -> {
                        fragment.viewModel.run { launch(block = WannaRefreshCoroutine(this, null)) }
                    }
                }
            }
            is Action.SupportChatAction -> {
                action.navCmd.execute(fragment)
            }
            is Action.ActionGroup -> {
                // Nested groups are handled recursively, children in list order.
                action.actions.forEach {
                    onAction(it)
                }
            }
        }
    }
}
