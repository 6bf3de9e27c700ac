/*
 * Loads the sport list for one line type, caches it and maps it into the items exposed by
 * viewItems. The cached list is mapped again whenever the filter event fires, the UI type set
 * really changes, or a sport's championships are expanded, collapsed or loaded. Expanded sports
 * live in champsForSportList, and their jobs are tracked so that clearData can cancel them
 * together with the sport list job. Both observers registered forever in init are removed in
 * onCleared. refresh keeps the cache and expansions, while reload drops them first.
 */
package com.welteza.app.ui.telteTix.sports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.ChampEvent
import com.welteza.app.model.Championship
import com.welteza.app.model.Event
import com.welteza.app.model.LineChampionship
import com.welteza.app.model.LineType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Sport
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.getUITypeSet
import com.welteza.app.repository.ChampsRepository
import com.welteza.app.repository.LineSportListFilter
import com.welteza.app.repository.LineSportsRepository
import com.welteza.app.ui.telteTix.sports.mapper.SportsTabContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SportsTabViewModel(
    private val lineType: LineType,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val sportsRepository: LineSportsRepository,
    private val champsRepository: ChampsRepository,
    private val mapper: SportsTabContentMapper,
    private val filter: LineSportListFilter,
) : BaseViewModel() {

    private var loadingSportListJob: Job? = null
    /**
     * Last successfully loaded list; null until a load succeeds and after clearData, and while
     * null, filter, UI type and expansion changes redraw nothing.
     */
    private var sportListCache: List<Sport>? = null

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _champEvent = LiveEvent<ChampEvent>()
    val champEvent: LiveData<ChampEvent> = _champEvent

    /**
     * Expanded sports; an entry is added before its championships are requested and receives them
     * on success, and the mapper reads this list to place championships under their sport.
     */
    private val champsForSportList = ArrayList<LineChampionship>()
    private val champsForSportJobs = ArrayList<Job>()

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val filterEventObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            sportListCache?.let { resolveSuccessSportList(it) }
        }
    }
    /**
     * Kept so that a change event carrying the same type set causes no redraw.
     */
    private var currentUITypeSet: UITypeSet = olimpAppEnvironment.getUITypeSet()
    private val uiTypeSetObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            val newValue = olimpAppEnvironment.getUITypeSet()
            if (newValue == currentUITypeSet) return

            currentUITypeSet = newValue

            sportListCache?.let { resolveSuccessSportList(it) }
        }
    }

    init {
        loadSportList()

        filter.lineSportListFilterEvent.observeForever(filterEventObserver)

        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent
            .observeForever(uiTypeSetObserver)
    }

    private fun loadSportList() {
        loadingSportListJob = launch {
            runCatching {
                // Loading items are posted before the request, built from the current cache, so a
                // refresh can keep showing the previous sports.
                resolveLoadingSportList(sportListCache)
                sportsRepository.getSportList(lineType)
            }.onSuccess { sportList ->
                _swipeRefreshState.postValue(false)
                sportListCache = sportList
                resolveSuccessSportList(sportList)

            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    // Reached only for real failures; a cancellation from clearData or onCleared
                    // shows no error and leaves the swipe state untouched.
                    _swipeRefreshState.postValue(false)
                    resolveError(throwable)
                }
            }
        }
    }

    private fun resolveLoadingSportList(sportList: List<Sport>?) {
        val viewItems = mapper.mapSportListLoading(
            sportList = sportList,
            cachedAllSports = sportsRepository.cachedAllSports,
            champsForSportList = champsForSportList,
            lineSportListFilter = filter.lineSportListFilter,
        )
        _viewItems.postValue(viewItems)
    }

    /**
     * Every change ends here, so the items are rebuilt in full from the cache, the expansion list
     * and the current filter rather than patched.
     */
    private fun resolveSuccessSportList(sportList: List<Sport>) {
        val viewItems = mapper.mapSportList(
            sportList = sportList,
            cachedAllSports = sportsRepository.cachedAllSports,
            champsForSportList = champsForSportList,
            lineSportListFilter = filter.lineSportListFilter,
        )
        _viewItems.postValue(viewItems)
    }

    private fun resolveError(throwable: Throwable) {
        val viewItems = mapper.mapSportListError(throwable)
        _viewItems.postValue(viewItems)
    }

    /**
     * An existing entry is collapsed by removing it and redrawing, unless it is still loading, in
     * which case the tap is ignored; with no entry, the championships are loaded.
     */
    fun proceedChampsForSport(sport: Sport) {
        val champForSport = champsForSportList
            .firstOrNull { it.sportId == sport.id }


        if (champForSport != null) {
            if (champForSport.isLoading) return

            champsForSportList.remove(champForSport)
            sportListCache?.let { resolveSuccessSportList(it) }

        } else {
            loadChampsForSport(sport)
        }
    }

    /**
     * Posts a ChampEvent carrying the sport, the championship and this tab's line type.
     */
    fun resolveChampClick(sport: Sport, championship: Championship) {
        _champEvent.postValue(
            ChampEvent(
                sportId = sport.id,
                sportName = sport.name,
                champId = championship.id,
                lineType = lineType,
            )
        )
    }

    private fun loadChampsForSport(sport: Sport) {
        val job = launch {
            runCatching {
                // The entry is added and drawn before the request so that the sport shows as
                // loading and repeated taps reach the isLoading check.
                champsForSportList.add(LineChampionship(sportId = sport.id))
                sportListCache?.let { resolveSuccessSportList(it) }

                champsRepository.getChampsForSport(sport, lineType.time)
            }.onSuccess { champs ->
                champsForSportList.firstOrNull { it.sportId == sport.id }?.let {
                    it.champs = champs

                    sportListCache?.let { resolveSuccessSportList(it) }
                }
            }.onFailure { throwable ->
                champsForSportList.removeAll { it.sportId == sport.id }
                // The entry was removed even on cancellation; only other failures replace the
                // whole list with error items.
                if (throwable !is CancellationException) {
                    _swipeRefreshState.postValue(false)
                    resolveError(throwable)
                }
            }
        }

        // Kept only so that clearData can cancel them; finished jobs stay in the list until then.
        champsForSportJobs.add(job)
    }

    /**
     * Cancels all running loads and forgets cached and expanded data; reload follows this with a
     * new load.
     */
    private fun clearData() {
        sportListCache = null
        champsForSportList.clear()
        champsForSportJobs.forEach { job -> job.cancel() }
        champsForSportJobs.clear()
        loadingSportListJob?.cancel()
        loadingSportListJob = null
    }

    override fun onCleared() {
        super.onCleared()
        clearData()

        // observeForever registrations are not tied to a lifecycle, so these removals are needed
        // to stop the events from reaching this cleared ViewModel.
        filter.lineSportListFilterEvent.removeObserver(filterEventObserver)
        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent
            .removeObserver(uiTypeSetObserver)
    }

    /**
     * Keeps the cache and expansions; the indicator turned on here is turned off by the load's
     * success or failure.
     */
    fun refresh() {
        _swipeRefreshState.postValue(true)
        loadSportList()
    }

    /**
     * Starts from scratch: the indicator is turned off, the cache and expansions are dropped and
     * running jobs are cancelled before a new load.
     */
    fun reload() {
        _swipeRefreshState.postValue(false)
        clearData()
        loadSportList()
    }
}
