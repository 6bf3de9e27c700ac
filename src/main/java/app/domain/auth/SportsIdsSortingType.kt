/*
 * Holds an ordered list of sport ids in a MutableStateFlow of ArrayList, with add, remove and full
 * replacement.
 */
package app.domain.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SportsIdsSortingType {
    fun removeSportId(sportId: Int)
    fun addSportId(sportId: Int)
    fun setSportIds(sportIds: ArrayList<Int>)
    fun getSportIds(): MutableStateFlow<ArrayList<Int>>

    /**
     * All four defaults return the same flow. A StateFlow emits only when a value unequal to the
     * current one is set, so an in-place change to the same ArrayList is not announced.
     */
    fun observeConfiguredSports(): StateFlow<ArrayList<Int>> = getSportIds()
    fun observeSports(): StateFlow<ArrayList<Int>> = getSportIds()
    fun sportsFlow(): StateFlow<ArrayList<Int>> = getSportIds()
    fun orderFlow(): StateFlow<ArrayList<Int>> = getSportIds()
}
