/*
 * Holds the line sport list with an on/off filter flag for each sport and publishes it through
 * LiveData. A new list keeps each known sport's flag by id, and the toggle methods change the
 * flags in place. Every change posts the list plus a one-shot event: setLineSportList and
 * clearCache post null on that event, while the toggles post Event.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.Event
import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilter
import com.welteza.app.model.SportFilterImpl
import com.welteza.app.repository.LineSportListCache
import com.welteza.app.repository.LineSportListFilter
import com.welteza.app.repository.LineSportListFilterRepository
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.util.SortUtils

class LineSportListFilterRepositoryImpl : LineSportListFilterRepository, LineSportListCache, LineSportListFilter {

    /**
     * Sorted list rebuilt by setLineSportList; its SportFilterImpl entries are changed in place by
     * addOrRemoveAll and proceedSport.
     */
    private var sportList: List<SportFilterImpl> = emptyList()
    private val sportListLiveData: MutableLiveData<List<SportFilter>> = MutableLiveData()
    private val sportListFilterEvent: SingleLiveEvent<Event> = SingleLiveEvent()


    override val cachedLineSportList: List<Sport>
        get() {
            return sportList.map { it.sport }
        }
    override val lineSportListFilter: List<SportFilter>
        get() {
            return sportList
        }
    override val lineSportListFilterEvent: LiveData<Event>
        get() {
            return sportListFilterEvent
        }
    override val lineSportListFilterLiveData: LiveData<List<SportFilter>>
        get() {
            return sportListLiveData
        }

    override fun setLineSportList(list: List<Sport>) {
        val sportsFilterList = mutableListOf<SportFilterImpl>()

        // Sports missing from the new list are dropped, and their flags are lost.
        list.forEach { sport ->
            val isFiltered: Boolean? = sportList.find { it.sport.id == sport.id }?.filtered()
            val filtered: Boolean
            // A sport not seen before starts enabled. If id 5 was off it stays off, while a new id
            // 7 comes in as true.
            if (isFiltered == null) {
                filtered = true
            } else {
                filtered = isFiltered
            }
            sportsFilterList.add(SportFilterImpl(sport, filtered))
        }

        sportList = SortUtils.specialLineSortForSportFilterImpl(sportsFilterList)
        // postValue delivers the value on the main thread later, so this method can be called from
        // a background thread.
        sportListLiveData.postValue(sportList)
        sportListFilterEvent.postValue(null)
    }

    override fun clearCache() {
        sportList = mutableListOf()
        sportListLiveData.postValue(null)
        sportListFilterEvent.postValue(null)
    }

    /**
     * If every sport is on, all are turned off; otherwise all are turned on. An empty list has no
     * unselected item, so nothing changes, but observers are still notified.
     */
    override fun addOrRemoveAll() {
        val firstUnselectedIsland: SportFilterImpl? = sportList.firstOrNull { item -> !item.filtered() }
        if (firstUnselectedIsland == null) { // значит все выбраны -> мы должны все убрать
            sportList.forEach { item ->
                item.setFiltered(false)
            }
        } else { // значит Есть хотя бы 1 не выбранный остров -> мы должны все зажечь
            sportList.forEach { item ->
                item.setFiltered(true)
            }
        }
        notifyData()
    }

    override fun proceedSport(sport: Sport) {
        // An id that is not in the list is ignored, and no notification is sent.
        val filter = sportList.find { it.sport.id == sport.id }
        if (filter != null) {
            filter.setFiltered(!filter.filtered())
            notifyData()
        }
    }

    private fun notifyData() {
        sportListLiveData.postValue(sportList)
        sportListFilterEvent.postValue(Event)
    }
}
