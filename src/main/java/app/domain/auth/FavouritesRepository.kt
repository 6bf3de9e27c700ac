package app.domain.auth

import app.drive.Match
import com.welteza.app.model.QuareNix
import com.welteza.app.model.QuareNixAction
import com.welteza.app.model.FavouriteMatchType as FavouriteType
import com.welteza.app.model.FavouritesObserver

interface FavouritesRepository {

    /**
     * Sealed, so a when over these cases can be exhaustive without an else; every case carries
     * matchId.
     */
    sealed class FavouritesChange {
        /**
         * Inside this interface the name Nothing means this class, not kotlin.Nothing; qualify the
         * built-in if needed.
         */
        data class Nothing(val matchId: Long) : FavouritesChange()
        data class Add(val matchId: Long) : FavouritesChange()
        data class Update(
            val fromType: FavouriteType,
            val matchId: Long,
        ) : FavouritesChange()

        data class Delete(
            val type: FavouriteType,
            val matchId: Long,
        ) : FavouritesChange()
    }

    suspend fun refresh()

    suspend fun saveMatches(matches: List<Match>)

    /**
     * Null here is distinct from an empty list; isEmpty is exposed separately.
     */
    val entries: List<QuareNix.Entry>?

    val isEmpty: Boolean

    fun applyAdd(action: QuareNixAction.Add)

    fun applyDelete(action: QuareNixAction.Delete)

    fun addObserver(observer: FavouritesObserver)

    fun removeObserver(observer: FavouritesObserver)

    fun observeMatches(): g80.u0_2

    fun clear()
}
