/*
 * Callback that asks the bonus fragment's view model to refresh when it is invoked.
 */
package bonusinfo2

import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

internal class LaunchBonusFlowAction(private val fragment: BonusInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.wannaRefresh()
    }
}
