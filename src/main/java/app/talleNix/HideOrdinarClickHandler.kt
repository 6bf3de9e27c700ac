package app.talleNix

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class HideOrdinarClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        // Hides the toolbar balance, tagging the change with the UI strategy.
        fragment.viewModel.toolbarBalance.changeVisibility(false, HideOrdinarStrategy.UI)
    }
}
