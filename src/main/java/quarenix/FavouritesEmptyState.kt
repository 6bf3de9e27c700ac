package quarenix

/**
 * The favourites toolbar's buttons: the filter button (showFilter) and the delete button
 * (showSaldo) while there are favourites, and the filter icon marked active (showFilterCase) while
 * a filter is set.
 */
data class FavouritesEmptyState(
    val showFilter: Boolean,
    val showSaldo: Boolean,
    val showFilterCase: Boolean,
) {
    companion object {
        /** While the favourites load or failed: no button shown. */
        val NONE = FavouritesEmptyState(showFilter = false, showSaldo = false, showFilterCase = false)
    }
}
