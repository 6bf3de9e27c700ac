/*
 * Runs match searches for the query text and turns the outcome into list items for the screen.
 * searchMatches writes a state into stateFlow. SearchMatchesFlow combines that state with search
 * history, favourites, video ids, card type and top match ids, and rebuilds the list whenever any
 * of them emits. Each new search cancels the one before it. Each of the two analytics events is
 * sent at most once per view model instance.
 */
package searchmatches

import app.analytics.events.FilterSearchClickEvent
import app.analytics.events.FilterSearchWithResultsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.UIMatchCardType
import com.work.videosapi.model.MatchVideoId
import adapter.ListItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.matchsearch.SearchMatchesSource
import app.callbacks3.UserEventListener
import app.domain.auth.FavouritesRepository
import app.domain.auth.IdsRepository
import app.domain.auth.SearchMatchesRepository
import app.domain.auth.TopMatchesIdsRepository
import app.contracts.UiSettingsStore
import app.ui.support.FavouritesViewModel

class SearchMatchesViewModel(
    uiSettings: UiSettingsStore,
    idsRepository: IdsRepository,
    favouriteMatchesRepository: FavouritesRepository,
    private val appReport: UserEventListener,
    internal val fromScreen: Screen,
    internal val searchMatchesRepository: SearchMatchesRepository,
    private val searchMatchesContentMapper: SearchMatchesSource,
    topMatchesIdsRepository: TopMatchesIdsRepository,
) : FavouritesViewModel(FavouritesObserver.createRarely(), favouriteMatchesRepository) {

    /**
     * Set on the first non-empty query shorter than three characters, so FilterSearchClickEvent is
     * sent only once.
     */
    private var shortQueryReported = false

    /**
     * Set on the first query of three or more characters, so FilterSearchWithResultsEvent is sent
     * only once.
     */
    private var searchStartedReported = false

    /**
     * The running search; searchMatches cancels it before doing anything else.
     */
    private var searchJob: Job? = null

    /**
     * Written on each successful search; unlike stateFlow it is not reset to Idle when the query
     * becomes too short.
     */
    internal var lastMatches: SearchMatchesState.Matches? = null

    var query = ""
    /**
     * Must stay the fourth entry of the sources array, because SearchMatchesFlow reads it at index
     * 3.
     */
    internal val stateFlow = MutableStateFlow<SearchMatchesState>(SearchMatchesState.Idle)

    /**
     * Any of the six sources emitting rebuilds the whole list; with a timeout of 0 the combined
     * flow stops being collected as soon as the LiveData has no active observer.
     */
    val matches: LiveData<List<ListItem>> = SearchMatchesFlow(
        arrayOf(
            searchMatchesRepository.observeSearchHistory(),
            favouriteMatchesRepository.observeMatches(),
            idsRepository.observeMatchVideoIds(),
            stateFlow,
            uiSettings.matchCardTypeFlow,
            topMatchesIdsRepository.observeTopMatchesIds(),
        ), this
    ).asLiveData(coroutineContext, 0L)

    init {
        // The query is still empty here, so this only sets the state to Idle and sends no event.
        searchMatches()
    }

    /**
     * Call after changing query; with fewer than three characters it shows Idle, otherwise it
     * searches asynchronously.
     */
    fun searchMatches() {
        searchJob?.cancel()
        searchJob = null

        // Captured so the launched search keeps using this text even if query changes while it
        // runs.
        val initQuery = query
        val screen = fromScreen
        val appReport = appReport

        // поиск запускается только с трёх символов
        if (initQuery.length < 3) {
            // For example "ab" reports the click event once, while "" reports nothing.
            if (initQuery.isNotEmpty() && !shortQueryReported) {
                shortQueryReported = true
                appReport.onEvent(FilterSearchClickEvent(screen))
            }
            stateFlow.value = SearchMatchesState.Idle
            return
        }

        if (!searchStartedReported) {
            searchStartedReported = true
            appReport.onEvent(FilterSearchWithResultsEvent(screen))
        }
        searchJob = launch {
            val runCatching = runCatching { searchMatchesRepository.search(initQuery) }
                .onSuccess {
                    val matches = SearchMatchesState.Matches(it)
                    lastMatches = matches
                    stateFlow.value = matches
                }

            // A success has already set the state, so only failures go past this line.
            val exception = runCatching.exceptionOrNull() ?: return@launch

            when (exception) {
                is CancellationException -> {
                    // отмена без причины ошибкой не считается
                    val cause = exception.cause ?: return@launch
                    stateFlow.value = SearchMatchesState.Error(cause)
                }
                else -> {
                    stateFlow.value = SearchMatchesState.Error(exception)
                }
            }
        }
    }

    companion object {
        val searchMatchesScreen = Screen.SEARCH_MATCHES
    }

    /**
     * Index i of the combined array is the value of sources[i], so the casts below depend on the
     * order of the array passed in; reordering it makes them throw.
     */
    class SearchMatchesFlow(
        private val sources: Array<Flow<Any?>>,
        private val viewModel: SearchMatchesViewModel,
    ) : Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            combine(*sources) {
                val query = it[0] as List<String>
                val favourites = it[1] as FavouriteMatches
                val matchVideos = it[2] as Map<Long, MatchVideoId>
                val state = (it[3] as SearchMatchesState)
                val cardType = it[4] as UIMatchCardType
                val topMatches = (it[5] as Set<Long>)
                // Idle shows items built from the search history, Error shows error items, and
                // Matches shows the found matches marked with top, video, card type and favourite
                // data.
                when (state) {
                    is SearchMatchesState.Error -> {
                        viewModel.searchMatchesContentMapper.createErrorItems(state.throwable)
                    }
                    is SearchMatchesState.Idle -> viewModel.searchMatchesContentMapper.buildSearchQueryItems(query)
                    is SearchMatchesState.Matches ->
                        viewModel.searchMatchesContentMapper
                            .buildMatchItems(state.matches, topMatches, matchVideos, cardType, favourites)
                }
            }.collect(collector)
        }
    }
}
