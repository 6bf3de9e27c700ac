/*
 * Drives the my-tickets screen by loading the user's tickets page by page, running a debounced
 * search on the query, and publishing the results through LiveData. Loading and searching each run
 * in their own job, and each new call cancels the previous job first. Both paths write into one
 * shared MyTicketsStateImpl, then post it along with item lists built by the content mapper. Each
 * remember-me emission restarts loading and searching, and a switch of the Drive-activated flag to
 * true triggers a full refresh.
 */
package app.ui.myTickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.auth.DriveRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.drive.DriveMyTicketsWithPagination
import app.ui.base3.BaseViewModel
import adapter.ListItem
import tickets.FavouriteItemsSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyTicketsViewModel(
    private val userRepository: UserSession,
    internal val driveRepository: DriveRepository,
    private val contentMapper: FavouriteItemsSource
) : BaseViewModel() {

    /**
     * Every post sends this same instance, so observers get the same reference each time, with
     * changed fields.
     */
    internal val state: MyTicketsStateImpl = MyTicketsStateImpl(userRepository)

    private val mutableState = MutableLiveData<MyTicketsState>()
    val stateLiveData: LiveData<MyTicketsState> = mutableState

    private val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    internal val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = mutableIsLoading

    /**
     * Kept apart from searchJob so that paging and searching never cancel each other.
     */
    internal var loadJob: Job? = null
    private var searchJob: Job? = null

    private val mutableContent = MutableLiveData<List<ListItem>>()
    val content: LiveData<List<ListItem>> = mutableContent

    init {
        // On each emission the login flag is updated, and both the ticket list and the search
        // start over.
        userRepository
            .observeRememberMe()
            .onEach { isLoggedIn ->
                state.isLoggedIn = isLoggedIn
                mutableIsLoading.postValue(false)
                this.load(isRefresh = false)
                driveRepository.refresh()
                // Held search results are dropped before search() runs, so a new search does not
                // show tickets from the previous login state.
                state.tickets = null
                this.search()
            }
            .launchIn(scope = this)
        // Taking part marks the user activated (DriveRepository.checkEligibility): the page loads
        // again, for the tickets or the activated account's empty text.
        userRepository
            .observeUser()
            .map { it?.info?.isDriveActivated }
            .distinctUntilChanged()
            .drop(1)
            .onEach { if (it == true) refresh() }
            .launchIn(scope = this)
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * Pull to refresh: the loaded pages are dropped and the first page is loaded again, and the
     * repository refreshes its tickets.
     */
    fun refresh() {
        mutableIsLoading.postValue(true)
        // With no page held, currentPage falls back to 0, so load requests page 1 and replaces the
        // list instead of appending to it.
        state.ticketsPage = null
        // isRefresh = true skips publishing the now-empty list before the request is made.
        load(true)
        driveRepository.refresh()
    }

    fun load(isRefresh: Boolean) {
        // If the cancelled job's exception has no cause, its onFailure returns without writing
        // state.
        loadJob?.cancel()
        loadJob = null

        // A logged-out user gets placeholders and no request.
        if (!state.isLoggedIn) {
            resetState()

            return
        }

        loadJob = launch {
            runCatching {
                state.loadError = null

                // On a plain load, the tickets already held are shown while the next page is
                // fetched.
                if (!isRefresh) {
                    publishUserTickets()
                    postState()
                }

                firstCall.tryDelay()

                // Pages are 1-based: with nothing held, page 1 is requested, and with page 3 held,
                // page 4 is requested.
                val currentPage: Int = state.ticketsPage?.pagination?.currentPage ?: 0
                driveRepository.getItem(currentPage + 1)
            }
                .onSuccess { event ->
                    state.loadError = null
                    val currentMyTickets = state.ticketsPage?.myTickets.orEmpty()
                    // Tickets from the new page come after those already held.
                    val myTickets = currentMyTickets + event.myTickets
                    // The pagination comes from the newest page while the list keeps growing, so
                    // the next load asks for the following page.
                    state.ticketsPage = DriveMyTicketsWithPagination(myTickets, pagination = event.pagination)
                    mutableIsLoading.postValue(false)
                    publishUserTickets()
                    postState()
                }
                .onFailure { failure ->
                    // A cancellation without a cause is not reported as an error
                    val throwable = if (failure is CancellationException) {
                        failure.cause ?: return@onFailure
                    } else {
                        failure
                    }
                    state.loadError = throwable
                    // A failed load drops every held page, so the next load starts again at page
                    // 1.
                    state.ticketsPage = null
                    mutableIsLoading.postValue(false)
                    publishUserTickets()
                    postState()
                }
        }
    }

    /**
     * Clears the query, errors, pages and search results, and fills both lists with placeholders.
     * It leaves isLoggedIn, isRefreshing and any running job untouched, and it does not post the
     * state.
     */
    fun resetState() {
        state.apply {
            query = ""
            loadError = null
            ticketsPage = null
            tickets = null
            searchError = null
        }
        mutableIsLoading.postValue(false)
        mutableContent.postValue(contentMapper.getPlaceholders())
        mutableItems.postValue(contentMapper.getPlaceholders())
    }

    /**
     * postValue delivers on the main thread, and if several calls come close together, only the
     * last may be delivered.
     */
    fun postState() {
        mutableState.postValue(state)
    }

    /**
     * Search results go to items, while the user's paged tickets go to content.
     */
    private fun publishSearchResults(isSearching: Boolean) {
        mutableItems.postValue(
            contentMapper.buildItems(state.query, state.searchError, state.tickets, isSearching)
        )
    }

    private fun publishUserTickets() {
        val user = userRepository.getUser()
        // With no user, the whole state is reset, which also puts placeholders into content.
        if (user == null) {
            resetState()
            return
        }
        mutableContent.postValue(
            contentMapper.buildUserItems(user, state.loadError, state.ticketsPage)
        )
    }

    fun updateQuery(query: String) {
        // Identical text is ignored, so it does not restart the debounce.
        if (state.query == query) return

        state.query = query
        postState()
        search()
    }

    fun search() {
        // Each call cancels any pending search, so a request goes out only after 650 ms pass with
        // no further search call.
        searchJob?.cancel()
        searchJob = null

        if (!state.isLoggedIn) {
            resetState()

            return
        }

        searchJob = launch {
            runCatching {
                // A blank query clears the results without calling the repository. return@launch
                // leaves the job, so neither onSuccess nor onFailure runs.
                if (state.query.isBlank()) {
                    state.searchError = null
                    state.tickets = null
                    publishSearchResults(isSearching = false)
                    return@launch
                }

                // Shows the searching flag together with any tickets still held, before the delay.
                publishSearchResults(isSearching = true)

                // Debounce input before querying the repository
                delay(650L)

                // Reads the query as it stands after the delay.
                driveRepository.searchTickets(state.query)
            }
                .onSuccess { tickets ->
                    state.searchError = null
                    state.tickets = tickets
                    publishSearchResults(isSearching = false)
                }
                .onFailure { failure ->
                    // A cancellation without a cause is not reported as an error
                    val throwable = if (failure is CancellationException) {
                        failure.cause ?: return@onFailure
                    } else {
                        failure
                    }
                    state.searchError = throwable
                    // A failed search publishes its error with no tickets.
                    state.tickets = null
                    publishSearchResults(isSearching = false)
                }
        }
    }
}
