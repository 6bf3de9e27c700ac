/*
 * Click handler that gathers every FavouritesSelectable reachable from the dialog's activity (the
 * activity itself and its fragments at any nesting depth), calls setAllSelected(false) on each,
 * then dismisses the dialog.
 */
package app.favourites.dialog

import android.view.View
import app.common.util.ActivityFragmentManagerHelper

internal class DeleteAllFavouritesClickListener(
    private val dialog: DeleteFavouritesDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = dialog.activity
        val fragments = mutableListOf<FavouritesSelectable>()

        // A detached dialog has no activity; then nothing is updated, but the dialog is still
        // dismissed.
        if (activity != null) {
            if (activity is FavouritesSelectable) {
                fragments.add(activity)
            }

            val activityFragmentManager =
                ActivityFragmentManagerHelper.findFragmentManager(activity)
            val ownerOfFragmentsFromActivity = activityFragmentManager
                ?.fragments
            // Null when no fragment manager was found, in which case only the activity itself can
            // be collected.
            ownerOfFragmentsFromActivity?.forEach { container ->
                val favouriteFragments = arrayListOf<FavouritesSelectable>()
                if (container is FavouritesSelectable) {
                    favouriteFragments.add(container)
                }

                val collectedFragments = container
                    .childFragmentManager
                    .fragments
                // Each child goes through the recursive collector, so targets come parent first,
                // then descendants depth-first.
                collectedFragments.forEach { child ->
                    val nestedFavouritesSelectable = FavouritesSelectable.FavouriteFragmentCollector
                        .collectFavouriteFragments(child)
                    favouriteFragments.addAll(nestedFavouritesSelectable)
                }

                fragments.addAll(favouriteFragments)
            }
        }


        for (fragment in fragments) {
            fragment.setAllSelected(false)
        }

        dialog.dismissAllowingStateLoss()
    }
}
