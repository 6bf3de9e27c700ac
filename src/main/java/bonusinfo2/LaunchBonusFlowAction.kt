package bonusinfo2

import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment
import com.welteza.app.ui.bonusInfoFlow.WannaRefreshCoroutine
import kotlinx.coroutines.launch

internal class LaunchBonusFlowAction(private val fragment: BonusInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.run {
            // Runs in the view model's own scope; every call starts another refresh.
            launch(block = WannaRefreshCoroutine(this, null))
        }
    }
}
