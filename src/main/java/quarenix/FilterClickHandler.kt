/*
 * Click handler that navigates to the favourite-matches filter dialog through the fragment's view
 * model, then calls hideOrdinarItem on the fragment.
 */
package quarenix

import android.view.View
import com.welteza.app.model.navCmd.FavouriteMatchesFilterDialogNavCmd
import com.welteza.app.ui.quareNixFlow.QuareNixFragment

class FilterClickHandler(
    private val fragment: QuareNixFragment
): (View) -> Unit {
    override fun invoke(v: View) = with(fragment) {
        viewModel.navigate(FavouriteMatchesFilterDialogNavCmd)
        hideOrdinarItem()
    }
}
