/*
 * Click handler that only dismisses the owning delete-favourites dialog, allowing state loss.
 */
package app.favourites.dialog

import android.view.View

internal class CloseButtonClickListener(
    private val dialog: DeleteFavouritesDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
