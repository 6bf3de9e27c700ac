/*
 * Bridges the repository's sports list to the screens. init registers a permanent observer, and
 * onCleared must later remove it. Each SUCCESS decides which sport stays selected, then rebuilds
 * the toolbar and popup-window content through the mapper. The two view-state objects are mutable
 * and shared: every update changes them in place and posts the same instances again. The helper
 * hears of a selection only when the selected id actually changes.
 */
package com.welteza.app.ui.common.component.sports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welteza.app.model.Resource
import com.welteza.app.model.Sport
import com.welteza.app.model.Status
import com.welteza.app.repository.SportsRepository
import com.welteza.app.ui.common.mapper.SportListContentMapper
import com.welteza.app.ui.common.viewState.SportListViewState
import com.welteza.app.ui.common.viewState.SportListViewStateImpl
import com.welteza.app.ui.common.viewState.SportTitleViewState
import com.welteza.app.ui.common.viewState.SportTitleViewStateImpl

/**
 * Shared sport selection of the screens with a sports strip: it follows the repository's sports
 * list, keeps one sport selected (the first one until the user picks another) and tells the
 * helper which sport to load, or that the sports list is loading or failed.
 */
class SportsViewModelDelegate(
    private val helper: Helper,
    private val repository: SportsRepository,
    private val mapper: SportListContentMapper,
) : SportsViewModel {

    interface Helper {
        fun selectSport(id: Int)
        fun resolveSportError(throwable: Throwable)
        fun resolveSportLoading()
    }

    private val sportListViewStateImpl = SportListViewStateImpl()
    private val sportTitleViewStateImpl = SportTitleViewStateImpl()

    private val sportListViewStateData = MutableLiveData<SportListViewState>()
    override val sportListViewState: LiveData<SportListViewState> = sportListViewStateData

    private val sportTitleViewStateData = MutableLiveData<SportTitleViewState>()
    override val sportTitleViewState: LiveData<SportTitleViewState> = sportTitleViewStateData

    /**
     * Holds the last successful list; LOADING and ERROR leave it untouched, which is how a refresh
     * keeps the sports already shown.
     */
    private var sports: List<Sport> = emptyList()

    /**
     * A null resource is ignored.
     */
    private val sportsObserver = Observer<Resource<List<Sport>>> { resource ->
        if (resource != null) resolveSports(resource)
    }

    /**
     * observeForever has no owner, so the owner of this delegate must call onCleared.
     */
    fun init() {
        repository.sportsLiveData.observeForever(sportsObserver)
    }

    private fun resolveSports(resource: Resource<List<Sport>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                sports = resource.data.orEmpty()
                // Keeps the current selection if its id is still listed, otherwise falls back to
                // the first sport; e.g. selected id 5 with new ids [3, 5] keeps 5, while [3, 7]
                // switches to 3.
                val selected = sports.find { it.id == sportTitleViewStateImpl.sportId() } ?: sports.firstOrNull()
                if (selected == null) {
                    sportTitleViewStateImpl.dropSport()
                    sportListViewStateImpl.dropSportList()
                    notifyViewStates()
                } else {
                    val changed = selected.id != sportTitleViewStateImpl.sportId()
                    sportTitleViewStateImpl.newSport(selected)
                    mapSportList()
                    // Only a switch reloads content: in the [3, 5] case the helper is not called
                    // again.
                    if (changed) helper.selectSport(selected.id)
                }
            }
            // A refresh that is loading or failed keeps the sports already shown.
            Status.LOADING -> if (sports.isEmpty()) helper.resolveSportLoading()
            Status.ERROR -> if (sports.isEmpty()) helper.resolveSportError(resource.error)
        }
    }

    override fun selectSport(sport: Sport) {
        // Picking the sport already selected does nothing, so no duplicate load starts.
        if (sport.id == sportTitleViewStateImpl.sportId()) return
        sportTitleViewStateImpl.newSport(sport)
        mapSportList()
        helper.selectSport(sport.id)
    }

    /**
     * Toolbar and popup rows are built from the same list and selected id, so both mark the same
     * sport.
     */
    private fun mapSportList() {
        val selectedId = sportTitleViewStateImpl.sportId()
        sportListViewStateImpl.newSportListToolbar(mapper.mapSportListToolbar(sports, selectedId))
        sportListViewStateImpl.newSportListPopupWindow(mapper.mapSportListPopupWindow(sports, selectedId))
        notifyViewStates()
    }

    private fun notifyViewStates() {
        sportListViewStateData.postValue(sportListViewStateImpl)
        sportTitleViewStateData.postValue(sportTitleViewStateImpl)
    }

    /**
     * Must pair with init; without it the observer keeps this delegate reachable from the
     * repository's LiveData.
     */
    fun onCleared() {
        repository.sportsLiveData.removeObserver(sportsObserver)
    }
}
