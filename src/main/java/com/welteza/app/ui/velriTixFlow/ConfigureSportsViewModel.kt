package com.welteza.app.ui.velriTixFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilter
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.getUITypeSet
import com.welteza.app.repository.LineSportListFilterRepository
import com.welteza.app.ui.velriTixFlow.mapper.ConfigureSportsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class ConfigureSportsViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val repository: LineSportListFilterRepository,
    private val mapper: ConfigureSportsContentMapper
) : BaseViewModel() {

    private var cachedSports: List<SportFilter> = emptyList()

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val sportListFilterObserver: Observer<List<SportFilter>?> =
        object : NonNullObserver<List<SportFilter>>() {
            override fun onChangedNonNull(value: List<SportFilter>) {
                // The last emission is kept so a UI type change can rebuild the items without a
                // new repository emission.
                cachedSports = value
                notifyViewItems()
            }
        }

    private var currentUITypeSet: UITypeSet = olimpAppEnvironment.getUITypeSet()

    private val uiTypeSetObserver: Observer<Event?> = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            val newUiTypeSet = olimpAppEnvironment.getUITypeSet()
            // This is a reference comparison. Only a different UITypeSet instance rebuilds the
            // items, so repeated events with the same set do nothing.
            if (newUiTypeSet === currentUITypeSet) return
            currentUITypeSet = newUiTypeSet

            notifyViewItems()
        }
    }

    init {
        // observeForever has no lifecycle owner. Both observers must be removed in onCleared, or
        // they keep this view model alive.
        repository.lineSportListFilterLiveData.observeForever(sportListFilterObserver)
        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent.observeForever(uiTypeSetObserver)
    }

    private fun notifyViewItems() {
        // postValue can be called from any thread. If several posts happen before the main thread
        // runs, only the last list is delivered.
        _viewItems.postValue(mapper.mapSportList(cachedSports))
    }

    fun proceedSport(sport: Sport) {
        repository.proceedSport(sport)
    }

    fun addOrRemoveAll() {
        repository.addOrRemoveAll()
    }

    override fun onCleared() {
        super.onCleared()
        repository.lineSportListFilterLiveData.removeObserver(sportListFilterObserver)
        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent.removeObserver(uiTypeSetObserver)
    }

}
