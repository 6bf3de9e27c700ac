package app.live.flow

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.liveFlow.LiveFragment

class HideOrdinarClick(private val fragment: LiveFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            viewModel.hideOrdinarController.apply {
                // Delegates to the balance controller: no deposit required, the UI strategy.
                navigateToDeposit(isDepositRequired = false, HideOrdinarStrategy.UI)
            }
        }
    }
}
