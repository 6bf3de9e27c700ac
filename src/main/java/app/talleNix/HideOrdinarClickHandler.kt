package app.talleNix

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class HideOrdinarClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        // Opens the deposit list, like the other balance buttons, with the UI strategy.
        fragment.viewModel.toolbarBalance.navigateToDeposit(false, HideOrdinarStrategy.UI)
    }
}
