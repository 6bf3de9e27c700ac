/*
 * Tracks favourite matches as a Resource-wrapped list in LiveData, along with a nullable Status
 * and a count given both as LiveData and as a plain Int. Loading and toggling return nothing; only
 * deleting all favourites suspends.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.Resource
import com.welteza.app.model.Status

interface FavouritesRepository {

    val favouriteMatchesLiveData: LiveData<Resource<List<FavouriteMatch>>>
    /**
     * Nullable, so callers must handle a null status.
     */
    val favouriteMatchesStatus: Status?
    val favouriteMatchesCountLiveData: LiveData<Int>
    val favouriteMatchesCount: Int

    fun loadFavouriteMatches()
    fun loadFavouriteMatchesIfError()
    /**
     * One call covers both adding and deleting for the given FavouriteMatch.
     */
    fun addToFavouriteOrDelete(favouriteMatch: FavouriteMatch)
    suspend fun deleteAllFavourites()
    /**
     * Two overloads look up a favourite, from a MatchTabContent that may itself be null or from a
     * FavouriteMatchData. Both may return null.
     */
    fun getFavouriteMatch(matchTabContent: MatchTabContent?): FavouriteMatch?
    fun getFavouriteMatch(favouriteMatchData: FavouriteMatchData): FavouriteMatch?
}
