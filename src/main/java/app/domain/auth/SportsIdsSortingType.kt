package app.domain.auth

import kotlinx.coroutines.flow.MutableStateFlow

interface SportsIdsSortingType {
    fun removeSportId(sportId: Int)
    fun addSportId(sportId: Int)
    fun setSportIds(sportIds: ArrayList<Int>)
    fun getSportIds(): MutableStateFlow<ArrayList<Int>>
}
