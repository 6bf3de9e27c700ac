package app.mapping2

import app.domain.auth.FavouritesRepository
import app.drive.MatchWithStakes
import app.drive.UserTrimmingInfo
import com.welteza.app.model.QuareNix
import com.welteza.app.model.FavouriteMatchType as FavouriteType

interface QuareNixMapper {
    fun loading(): QuareNix.Loading
    fun error(error: Throwable): QuareNix.Error

    /**
     * The apply methods take the current entries and return the list after one change: add, delete
     * or update.
     */
    fun applyAdd(
        fsChange: FavouritesRepository.FavouritesChange.Add,
        state: List<QuareNix.Entry>
    ): List<QuareNix.Entry>

    fun addEntry(match: QuareNix.Entry, entries: List<QuareNix.Entry>): ArrayList<QuareNix.Entry>
    fun mergeEntries(primary: List<QuareNix.Entry>, other: ArrayList<Long>): ArrayList<QuareNix.Entry>

    fun applyDelete(
        fsChange: FavouritesRepository.FavouritesChange.Delete,
        state: List<QuareNix.Entry>
    ): List<QuareNix.Entry>

    fun removeEntry(item: QuareNix.Entry, entries: List<QuareNix.Entry>): ArrayList<QuareNix.Entry>

    /**
     * trimming may be null. The current state is passed in along with the cached map.
     */
    fun success(
        matches: List<MatchWithStakes>,
        trimming: UserTrimmingInfo?,
        cachedByNum: Map<Long, FavouriteType>,
        state: QuareNix
    ): QuareNix.Success

    fun applyUpdate(
        fs: FavouritesRepository.FavouritesChange.Update,
        state: List<QuareNix.Entry>
    ): List<QuareNix.Entry>

    /**
     * Takes a favourite type per match number, keyed by Long.
     */
    fun successFromTypes(
        matchesWithStakes: List<MatchWithStakes>,
        info: UserTrimmingInfo?,
        matches: Map<Long, FavouriteType>
    ): QuareNix.Success

    fun toggleEntry(item: QuareNix.Entry, entries: List<QuareNix.Entry>): ArrayList<QuareNix.Entry>
}
