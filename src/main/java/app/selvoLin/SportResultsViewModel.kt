package app.selvoLin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.analytics.events.MatchClickEvent
import app.callbacks3.UserEventListener
import app.domain.auth.SportResultsFilterRepository
import app.domain.auth.ResultsRepository
import app.drive.Sport
import app.drive.Match
import brasaVio.ItemsSource
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import com.welteza.app.model.Status
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class SportResultsViewModel(
    private val sport: Sport,
    private val appReport: UserEventListener,
    private val resultsRepository: ResultsRepository,
    private val sportResultsContentMapper: ItemsSource,
    private val sportResultsFilterRepository: SportResultsFilterRepository,
) : BaseViewModel() {

    companion object {
        val resultsScreen = Screen.RESULTS
        private const val searchDelay = 300L
    }

    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private var loadJob: Job? = null

    private val resourceState = MutableStateFlow<Resource<List<Match>>>(Resource.loading())
    /**
     * Recomputed whenever either the loaded resource or the search query changes, so a new query
     * re-filters the loaded list without a new request. Every emission also clears the loading
     * flag.
     */
    val viewItems = resourceState.combine(
        sportResultsFilterRepository.searchQueryFlow()
    ) { resource, filterQuery ->
        _loading.postValue(false)
        when (resource.status) {
            Status.LOADING -> {
                sportResultsContentMapper.loadingItems
            }
            Status.SUCCESS -> {
                sportResultsContentMapper.search(
                    filterQuery,
                    resource.requireData()
                )
            }
            Status.ERROR -> {
                sportResultsContentMapper.getErrorItems(resource.error)
            }
        }
    }.asLiveData(coroutineContext, 0L)

    /**
     * Each date from the filter repository starts a fresh load that shows the loading items first.
     */
    init {
        sportResultsFilterRepository.selectedDateFlow().onEach {
            loadResults(it, withLoading = true)
        }.launchIn(this)
    }

    /** Loads the results of the day the filter holds now, as a date change does. */
    fun load(withLoading: Boolean) {
        launch { loadResults(sportResultsFilterRepository.selectedDateFlow().first(), withLoading) }
    }

    /** Opens the match; the chain lets the match screen step through the loaded results. */
    fun navigateTo(match: Match) {
        appReport.onEvent(MatchClickEvent(match = match, screen = resultsScreen, timeFilter = null, videoEnabled = null))
        navigate(MatchNavCmd(match, match.id, resultsScreen, resourceState.value.data.toMatchChain()))
    }

    /**
     * With withLoading false the current items stay on screen until the new result or error
     * replaces them.
     */
    fun loadResults(filterQuery: Long, withLoading: Boolean) {
        loadJob?.cancel()
        loadJob = launch {
            try {
                if (withLoading) {
                    resourceState.value = Resource.loading()
                }
                // Every load waits searchDelay (300 ms) before calling the repository.
                delay(searchDelay)
                val response =
                    resultsRepository.getResults(filterQuery, sport)
                resourceState.value = Resource.success(response)
            } catch (e: Throwable) {
                // A cancellation is only reported through its underlying cause, if there is one
                if (e is CancellationException) {
                    e.cause?.also {
                        resourceState.value = Resource.error(it)
                    }
                } else {
                    resourceState.value = Resource.error(e)
                }
            }
        }
    }
}
