package com.welteza.app.ui.dalvaZa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.BestExpressRepository
import com.welteza.app.ui.dalvaZa.mapper.BestExpressContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.nowForOnlyDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BestExpressViewModel(
    private val repository: BestExpressRepository,
    private val mapper: BestExpressContentMapper,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter
) : BaseViewModel() {

    private val _wantOpenBetsAction = SingleLiveEvent<Pair<Int, Long>>()
    val wantOpenBetsAction: LiveData<Pair<Int, Long>> = _wantOpenBetsAction

    private val _openCalendarEvent = SingleLiveEvent<Long>()
    val openCalendarEvent: LiveData<Long> = _openCalendarEvent

    private val _viewState = MutableLiveData<BestExpressViewState>()
    val viewState: LiveData<BestExpressViewState> = _viewState

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val viewStateImpl: BestExpressViewStateImpl

    private var currentRequestJob: Job? = null


    init {
        // Clamp today into the promotion window. A date after endDate becomes endDate, and a date
        // before startDate becomes startDate.
        var initialDate = nowForOnlyDate()
        val endDate = remoteSettingsGetter.infoSettings.dalvaZaSettings.endDate
        val startDate = remoteSettingsGetter.infoSettings.dalvaZaSettings.startDate
        if (initialDate > endDate) {
            initialDate = endDate
        } else if (initialDate < startDate) {
            initialDate = startDate
        }
        viewStateImpl = BestExpressViewStateImpl(initialDate, olimpAppEnvironment)
        loadForDate(initialDate)
        notifyViewState()
    }

    private fun notifyViewState() {
        // The same mutable instance is posted every time, so observers read whatever values it
        // holds when they run.
        _viewState.postValue(viewStateImpl)
    }

    fun newDate(date: Long) {
        // Picking the date already shown does nothing and triggers no reload.
        if (date == viewStateImpl.currentDate()) return
        viewStateImpl.newCurrentDate(date)
        loadForDate(date)
        notifyViewState()
    }

    fun reload() {
        loadForDate(viewStateImpl.currentDate())
    }

    private fun loadForDate(date: Long) {
        // Cancel the previous request so a slower answer for an older date cannot overwrite the
        // newer one.
        dropJob()
        currentRequestJob = launch {
            val result = runCatching {
                _viewItems.postValue(mapper.mapLoading())
                // Clear the previous date's own place so the my-place action stays hidden while
                // loading.
                viewStateImpl.newMine(null)
                notifyViewState()
                delay(200)
                repository.getLeaders(date)
            }
            result.onSuccess {
                val myPlace = it.firstOrNull { place -> place.isMine }
                _viewItems.postValue(mapper.mapLeaders(it))
                viewStateImpl.newMine(myPlace)
                notifyViewState()
            }
            result.onFailure {
                // runCatching also catches the cancellation caused by dropJob. Skipping it keeps a
                // replaced request from showing an error.
                if (it !is CancellationException) {
                    it.printStackTrace()
                    _viewItems.postValue(mapper.mapError(it))
                }
            }
        }
    }

    private fun dropJob() {
        currentRequestJob?.cancel()
        currentRequestJob = null
    }

    fun openCalendar() {
        _openCalendarEvent.postValue(viewStateImpl.currentDate())
    }

    override fun onCleared() {
        super.onCleared()
        dropJob()
    }

    fun wantOpen(leader: BestExpressLeader) {
        val date = viewStateImpl.currentDate()
        _wantOpenBetsAction.postValue(leader.number to date)
    }

    fun wantOpenMine() {
        // Does nothing until a loaded list contains an entry marked isMine.
        val mine = viewStateImpl.mine() ?: return
        wantOpen(mine)
    }
}
