/*
 * Mirrors the storage's sport id list in a state flow. Every mutation writes to storage first and
 * then re-reads the whole list into the flow, so the flow reflects what storage returns.
 */
package app.repository.impl

import app.storage.SportsIdsSortingStorage
import app.domain.auth.SportsIdsSortingType
import kotlinx.coroutines.flow.MutableStateFlow

class SportsIdsSortingRepositoryImpl(
    private val sportsIdsSortingStorage: SportsIdsSortingStorage
) : SportsIdsSortingType {

    /**
     * The initial value is read from storage once, at construction.
     */
    private val sportsIds = MutableStateFlow(sportsIdsSortingStorage.getItems())

    override fun removeSportId(sportId: Int) {
        sportsIdsSortingStorage.removeItemAt(sportId)
        sportsIds.value = sportsIdsSortingStorage.getItems()
    }

    override fun addSportId(sportId: Int) {
        sportsIdsSortingStorage.setCurrentIndex(sportId)
        sportsIds.value = sportsIdsSortingStorage.getItems()
    }

    override fun setSportIds(sportIds: ArrayList<Int>) {
        sportsIdsSortingStorage.setItems(sportIds)
        sportsIds.value = sportsIdsSortingStorage.getItems()
    }

    /**
     * Callers get the mutable flow itself, so values they assign bypass storage.
     */
    override fun getSportIds(): MutableStateFlow<ArrayList<Int>> {
        return sportsIds
    }
}
