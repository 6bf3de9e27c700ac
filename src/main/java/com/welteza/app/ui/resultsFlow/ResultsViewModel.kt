/*
 * Loads sports results for a selected sport and date, turns them into list items through
 * ResultsContentMapper, and filters them by a search query. The delegate gets this view model as
 * its helper. The overridden selectSport(id), resolveSportError and resolveSportLoading each
 * cancel the running request before posting new items. Date changes and UI type set changes reload
 * results for the current sport. Query changes only remap the cached results. The observer
 * registered in init stays attached until onCleared removes it.
 */
package com.welteza.app.ui.resultsFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Result
import com.welteza.app.model.Sport
import com.welteza.app.model.getUITypeSet
import com.welteza.app.repository.AllSportsRepository
import com.welteza.app.repository.ResultsRepository
import com.welteza.app.ui.common.component.sports.SportsViewModel
import com.welteza.app.ui.common.component.sports.SportsViewModelDelegate
import com.welteza.app.ui.common.mapper.SportListContentMapper
import com.welteza.app.ui.common.viewState.SportListViewState
import com.welteza.app.ui.common.viewState.SportTitleViewState
import com.welteza.app.ui.resultsFlow.mapper.ResultsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResultsViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val allSportsRepository: AllSportsRepository,
    sportListContentMapper: SportListContentMapper,
    private val resultsRepository: ResultsRepository,
    private val mapper: ResultsContentMapper
) : BaseViewModel(), SportsViewModel, SportsViewModelDelegate.Helper {

    /**
     * One-shot event carrying the currently selected date when the date picker is requested.
     */
    private val _openDatePickerEvent = LiveEvent<Long>()
    val openDatePickerEvent: LiveData<Long> = _openDatePickerEvent

    private val viewStateImpl = ResultsViewStateImpl()

    private val _viewState = MutableLiveData<ResultsViewState>()
    val viewState: LiveData<ResultsViewState> = _viewState

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val delegate: SportsViewModelDelegate = SportsViewModelDelegate(
        this,
        allSportsRepository,
        sportListContentMapper
    )
    override val sportListViewState: LiveData<SportListViewState> = delegate.sportListViewState
    override val sportTitleViewState: LiveData<SportTitleViewState> = delegate.sportTitleViewState

    // Int.MIN_VALUE means no sport has been selected yet
    private var sportId = Int.MIN_VALUE

    /**
     * Last seen UI type set, so the observer reloads only when the set really changes and not on
     * every event.
     */
    private var currentUITypeSet = olimpAppEnvironment.getUITypeSet()
    private val uiTypeSetObserver = object : NonNullObserver<Event>() {
        override fun onChangedNonNull(value: Event) {
            val newUITypeSet = olimpAppEnvironment.getUITypeSet()

            if (newUITypeSet == currentUITypeSet) {
                return
            }

            currentUITypeSet = newUITypeSet

            // With no sport selected yet, the new set is only recorded, and the next selectSport
            // load uses it.
            if (sportId == Int.MIN_VALUE) {
                return
            }

            // Cancelling first keeps an older request from posting its items after the newer one.
            dropJob()

            loadResults(sportId, viewStateImpl.date())
        }
    }

    /**
     * The only running load, if any; every path that starts a load or posts a sport state cancels
     * it first.
     */
    private var currentRequest: Job? = null

    /**
     * Unfiltered results of the last successful load. They are null while loading or after an
     * error, so a query change in that time posts nothing.
     */
    private var cachedResults: List<Result>? = null

    init {
        delegate.init()

        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent
            .observeForever(uiTypeSetObserver)
    }

    fun wantOpenDatePickerDialog() {
        _openDatePickerEvent.postValue(viewStateImpl.date())
    }

    /**
     * The date is stored even before a sport is chosen, so the first load uses it.
     */
    fun newDate(date: Long) {
        if (viewStateImpl.date() == date) {
            return
        }

        viewStateImpl.newDate(date)

        if (sportId == Int.MIN_VALUE) {
            return
        }

        dropJob()

        loadResults(sportId, date)
    }

    /**
     * No request is made here. If results are not cached yet, the stored query is applied when the
     * load succeeds, because resolveResultsSuccess reads it.
     */
    fun newQuery(query: String) {
        if (viewStateImpl.query() == query) {
            return
        }

        viewStateImpl.newQuery(query)

        if (sportId == Int.MIN_VALUE) {
            return
        }

        cachedResults?.also {
            resolveResultsSuccess(it)
        }
    }

    fun reload() {
        allSportsRepository.load()
    }

    fun refreshAsync() {
        allSportsRepository.refreshAsync()
    }

    override fun selectSport(sport: Sport) {
        delegate.selectSport(sport)
    }

    /**
     * Stores the id that date, query and UI type changes need before they do any work.
     */
    override fun selectSport(id: Int) {
        sportId = id

        dropJob()

        loadResults(sportId, viewStateImpl.date())
    }

    override fun resolveSportError(throwable: Throwable) {
        dropJob()

        resolveResultsError(throwable)
    }

    override fun resolveSportLoading() {
        dropJob()

        resolveResultsLoading()
    }

    /**
     * Loading items are posted inside the coroutine. runCatching also catches cancellation, so a
     * cancelled job posts neither results nor an error.
     */
    private fun loadResults(sportId: Int, date: Long) {
        currentRequest = launch {
            runCatching {
                resolveResultsLoading()

                resultsRepository.getResults(sportId, date)
            }.onSuccess { results ->
                resolveResultsSuccess(results)
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    resolveResultsError(throwable)
                }
            }
        }
    }

    private fun resolveResultsLoading() {
        cachedResults = null

        // postValue lets these methods run from any thread the coroutine uses.
        _viewItems.postValue(mapper.mapLoading())
    }

    private fun resolveResultsError(throwable: Throwable) {
        cachedResults = null

        _viewItems.postValue(mapper.mapError(throwable))
    }

    /**
     * The full list is cached before mapping, so later queries can be remapped against it.
     */
    private fun resolveResultsSuccess(results: List<Result>) {
        cachedResults = results

        _viewItems.postValue(
            mapper.mapResults(
                results = results,
                query = viewStateImpl.query(),
                date = viewStateImpl.date()
            )
        )
    }

    private fun dropJob() {
        currentRequest?.cancel()
        currentRequest = null
    }

    /**
     * The observer was added with observeForever, so it must be removed here, or the settings
     * event keeps this view model reachable.
     */
    override fun onCleared() {
        super.onCleared()

        delegate.onCleared()
        dropJob()

        olimpAppEnvironment.userSettings().getUISettings().uiTypeSetChangedEvent
            .removeObserver(uiTypeSetObserver)
    }
}
