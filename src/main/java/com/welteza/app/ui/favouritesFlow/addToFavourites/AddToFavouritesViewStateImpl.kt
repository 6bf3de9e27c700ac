/*
 * Holds the stored favourite match for one matchId. Both exposed properties derive from it, so a
 * null match means no type and a hidden unsubscribe button.
 */
package com.welteza.app.ui.favouritesFlow.addToFavourites

import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.Resource

internal class AddToFavouritesViewStateImpl(
    private val favouriteMatchData: FavouriteMatchData,
    favouriteMatch: FavouriteMatch?
) : AddToFavouritesViewState {

    var favouriteMatch: FavouriteMatch? = favouriteMatch
        private set

    override val favouriteMatchType: FavouriteMatchType?
        get() = favouriteMatch?.type

    override val isVisibleUnsubscribeButton: Boolean
        get() = favouriteMatch != null

    fun newFavouritesMatches(resource: Resource<List<FavouriteMatch>>?): Boolean {
        val favouriteMatch = this.favouriteMatch
        val favouriteMatches = resource?.data
        val newFavouriteMatch = favouriteMatches?.find { it.data.matchId == favouriteMatchData.matchId }

        // Compares by equality, so an unchanged match returns false. A null resource, null data or
        // a missing matchId clears a stored match and returns true.
        return if (favouriteMatch != newFavouriteMatch) {
            this.favouriteMatch = newFavouriteMatch
            true
        } else {
            false
        }
    }
}
