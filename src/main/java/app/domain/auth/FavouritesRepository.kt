/*
 * Declares storage of favourite matches: refresh, bulk and full deletion, add and delete through
 * FavouriteMatchesAction types, observer registration and a MutableStateFlow of FavouriteMatches.
 * The apply and flow defaults only forward to add, delete and observeMatches, so implementations
 * need not override them.
 */
package app.domain.auth

import app.drive.Match
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.FavouritesObserver
import kotlinx.coroutines.flow.MutableStateFlow

interface FavouritesRepository {

    /**
     * Kinds of change to one match id; Update and Delete also carry a FavouriteMatchType, while
     * Nothing and Add carry only the id.
     */
    sealed class FavouritesChange {
        data class Nothing(val matchId: Long) : FavouritesChange()
        data class Add(val matchId: Long) : FavouritesChange()
        data class Update(
            val fromType: FavouriteMatchType,
            val matchId: Long,
        ) : FavouritesChange()

        data class Delete(
            val type: FavouriteMatchType,
            val matchId: Long,
        ) : FavouritesChange()
    }

    fun refresh()

    suspend fun deleteBulk(matches: List<Match>)

    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    fun getEntries(): List<FavouriteMatches.Entry>?

    fun isEmpty(): Boolean

    fun add(add: FavouriteMatchesAction.Add)

    fun delete(delete: FavouriteMatchesAction.Delete)

    fun addObserver(observer: FavouritesObserver)

    fun removeObserver(observer: FavouritesObserver)

    fun observeMatches(): MutableStateFlow<FavouriteMatches>

    suspend fun deleteAll()

    fun applyAdd(action: FavouriteMatchesAction.Add) = add(action)
    fun applyDelete(action: FavouriteMatchesAction.Delete) = delete(action)

    /**
     * Returns whatever observeMatches returns, under a second name.
     */
    fun favouriteMatchesFlow(): MutableStateFlow<FavouriteMatches> = observeMatches()
}
