/*
 * Click handler for a view that asks the fragment's toolbar balance view model to navigate to
 * deposit with HideOrdinarStrategy.UI.
 */
package app.briremex

import android.view.View
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

class HideOrdinarClickListener(val fragment: BrireMexFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.mainViewModel.toolbarBalanceViewModel.navigateToDeposit(
            false,
            HideOrdinarStrategy.UI
        )
    }
}
