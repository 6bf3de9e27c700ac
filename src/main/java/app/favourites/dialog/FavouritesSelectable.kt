/*
 * Contract for screens whose favourites can be selected or deselected in bulk, plus a collector
 * that walks a fragment and all its descendants.
 */
package app.favourites.dialog

import androidx.fragment.app.Fragment

internal interface FavouritesSelectable {
    fun setAllSelected(isSelected: Boolean)

    object FavouriteFragmentCollector {
        // Pre-order walk: the container comes before its descendants, and fragments that don't
        // implement the interface are skipped but still searched.
        fun collectFavouriteFragments(container: Fragment): ArrayList<FavouritesSelectable> {
            val favouriteFragments = arrayListOf<FavouritesSelectable>()
            if (container is FavouritesSelectable) {
                favouriteFragments.add(container)
            }

            val collectedFragments = container
                .childFragmentManager
                .fragments
            collectedFragments.forEach { fragment ->
                val nestedFavouritesSelectable = collectFavouriteFragments(fragment)
                favouriteFragments.addAll(nestedFavouritesSelectable)
            }
            return favouriteFragments
        }
    }
}
