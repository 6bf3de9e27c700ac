package app.mapping2

import app.domain.auth.FavouritesRepository
import app.drive.MatchWithStakes
import app.drive.UserTrimmingInfo
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchType

interface FavouriteMatchesMapper {
    fun loading(): FavouriteMatches.Loading
    fun error(error: Throwable): FavouriteMatches.Error

    /**
     * The apply methods take the current entries and return the list after one change: add, delete
     * or update.
     */
    fun applyAdd(
        fsChange: FavouritesRepository.FavouritesChange.Add,
        state: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry>

    fun addEntry(match: FavouriteMatches.Entry, entries: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>
    fun mergeEntries(primary: List<FavouriteMatches.Entry>, other: ArrayList<Long>): ArrayList<FavouriteMatches.Entry>

    fun applyDelete(
        fsChange: FavouritesRepository.FavouritesChange.Delete,
        state: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry>

    fun removeEntry(item: FavouriteMatches.Entry, entries: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>

    /**
     * trimming may be null. The current state is passed in along with the cached map.
     */
    fun success(
        matches: List<MatchWithStakes>,
        trimming: UserTrimmingInfo?,
        cachedByNum: Map<Long, FavouriteMatchType>,
        state: FavouriteMatches
    ): FavouriteMatches.Success

    fun applyUpdate(
        fs: FavouritesRepository.FavouritesChange.Update,
        state: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry>

    /**
     * Takes a favourite type per match number, keyed by Long.
     */
    fun successFromTypes(
        matchesWithStakes: List<MatchWithStakes>,
        info: UserTrimmingInfo?,
        matches: Map<Long, FavouriteMatchType>
    ): FavouriteMatches.Success

    fun toggleEntry(item: FavouriteMatches.Entry, entries: List<FavouriteMatches.Entry>): ArrayList<FavouriteMatches.Entry>
}
