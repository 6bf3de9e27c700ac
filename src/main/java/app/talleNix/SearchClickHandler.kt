/*
 * Tap handler that asks the view model to navigate to match search, passing the view model's
 * current screen and two true flags.
 */
package app.talleNix

import android.view.View
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.ui.talleNixFlow.TalleNixFragment

class SearchClickHandler(
    private val fragment: TalleNixFragment
) : (View) -> Unit {

    override fun invoke(location: View) {
        fragment.viewModel.navigate(
            SearchMatchesNavCmd(
                fragment.viewModel.screen,
                true,
                true
            )
        )
    }
}
