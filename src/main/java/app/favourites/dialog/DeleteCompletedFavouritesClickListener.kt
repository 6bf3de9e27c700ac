/*
 * Click handler that collects the activity and every fragment beneath it, at any depth, that
 * implements FavouritesSelectable, sets all of them to setAllSelected(true) and then dismisses the
 * dialog.
 */
package app.favourites.dialog

import android.view.View
import app.common.util.ActivityFragmentManagerHelper

internal class DeleteCompletedFavouritesClickListener(
    private val dialog: DeleteFavouritesDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = dialog.activity
        val fragments = mutableListOf<FavouritesSelectable>()

        // Without an activity the list stays empty, so only the dismissal happens.
        if (activity != null) {
            if (activity is FavouritesSelectable) {
                fragments.add(activity)
            }

            val activityFragmentManager =
                ActivityFragmentManagerHelper.findFragmentManager(activity)
            val ownerOfFragmentsFromActivity = activityFragmentManager
                ?.fragments
            // Only top-level fragments are checked here; deeper levels are reached through each
            // container's child fragment manager.
            ownerOfFragmentsFromActivity?.forEach { container ->
                val favouriteFragments = arrayListOf<FavouritesSelectable>()
                if (container is FavouritesSelectable) {
                    favouriteFragments.add(container)
                }

                val collectedFragments = container
                    .childFragmentManager
                    .fragments
                collectedFragments.forEach { child ->
                    val nestedFavouritesSelectable = FavouritesSelectable.FavouriteFragmentCollector
                        .collectFavouriteFragments(child)
                    favouriteFragments.addAll(nestedFavouritesSelectable)
                }

                fragments.addAll(favouriteFragments)
            }
        }


        for (fragment in fragments) {
            // Runs only after the whole tree has been walked, so every collected target gets the
            // same flag, true here.
            fragment.setAllSelected(true)
        }

        dialog.dismissAllowingStateLoss()
    }
}
