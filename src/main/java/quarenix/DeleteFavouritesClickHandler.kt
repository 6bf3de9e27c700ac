/*
 * Click handler that asks the fragment's view model to open the delete-favourites dialog, then
 * calls hideOrdinarItem on the fragment.
 */
package quarenix

import android.view.View
import com.welteza.app.model.navCmd.DeleteFavouritesDialogNavCmd
import com.welteza.app.ui.quareNixFlow.QuareNixFragment

class DeleteFavouritesClickHandler(
    private val fragment: QuareNixFragment
): (View) -> Unit {
    override fun invoke(v: View) = with(fragment) {
        viewModel.navigate(DeleteFavouritesDialogNavCmd)
        hideOrdinarItem()
    }
}
