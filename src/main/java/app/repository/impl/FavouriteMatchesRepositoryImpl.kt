package app.repository.impl

import app.actions.FavouriteMatchesApiHelper
import app.actions.FavouriteMatchesView
import app.actions.NavCmdPipeline
import app.analytics.events.FavouriteEvent
import app.callbacks3.UserEventListener
import app.drive.Match
import app.error.ErrorMessageMapper
import app.leaderboard.contract.ServiceProvider
import app.mapping2.FavouriteMatchesMapper
import app.domain.auth.FavouritesRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import com.welteza.app.kz.R
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toMatchWithStakes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Holds the favourite matches state for the current user and mirrors every change into a
 * StateFlow. It also runs a full reload, periodic refreshes whose interval depends on the
 * observers, and optimistic add and delete requests that roll back on failure.
 */
class FavouriteMatchesRepositoryImpl : ErrorHandlingViewModel, FavouritesRepository, CoroutineScope {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope and every other job
     * launched from it.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private val appReport: UserEventListener
    private val eventsSender: FavouriteMatchesView
    private val userRepository: UserSession
    private val favouriteMatchesMapper: FavouriteMatchesMapper
    private val remoteSource: FavouriteMatchesApiHelper
    private val pendingJobs = ArrayList<Job>()
    private var updateJob: Job? = null
    /**
     * Set true when a load or update starts for a logged-in user, and reset to false by
     * onLoadFinished. Observer changes only reschedule while it is false.
     */
    @Volatile
    private var hasUserInfo = false
    private var nextUpdateJob: Job? = null
    private val observers = ArrayList<FavouritesObserver>()
    /**
     * Zero means no finished load yet. The elapsed time is then huge, so the computed delay clamps
     * to 0 and the refresh runs at once.
     */
    @Volatile
    private var lastUpdateTime = 0L

    private var currentState: FavouriteMatches = FavouriteMatches.Loading(System.currentTimeMillis())
        set(value) {
            field = value
            mutableState.value = value
        }

    /**
     * Seeded from the initial Loading value, because a property initializer writes the backing
     * field without calling the custom setter.
     */
    private val mutableState = MutableStateFlow(currentState)
    private val state: MutableStateFlow<FavouriteMatches> = mutableState

    constructor(
        apiScope: ServiceProvider,
        navCmdPipeline: NavCmdPipeline,
        errorMessageHandler: ErrorMessageMapper,
        appReport: UserEventListener,
        eventsSender: FavouriteMatchesView,
        userRepository: UserSession,
        favouriteMatchesMapper: FavouriteMatchesMapper
    ) : super(navCmdPipeline, errorMessageHandler) {
        this.appReport = appReport
        this.eventsSender = eventsSender
        this.userRepository = userRepository
        this.favouriteMatchesMapper = favouriteMatchesMapper
        // The helper reports request errors through showError and can ask for a full reload
        // through loadAll.
        remoteSource = FavouriteMatchesApiHelper(
            apiScope,
            { showError(it) },
            { loadAll() }
        )
        userRepository.observeRememberMe().onEach { loadAll() }.launchIn(this)
    }

    override fun refresh() {
        loadAll()
    }

    override fun isEmpty(): Boolean {
        // Has side effects. Error or Loading starts a reload and returns false. Success with no
        // load in flight forces an update and returns true.
        return when (currentState) {
            is FavouriteMatches.Error -> {
                loadAll()
                false
            }

            is FavouriteMatches.Loading -> {
                loadAll()
                false
            }

            is FavouriteMatches.Success -> {
                if (hasUserInfo) {
                    false
                } else {
                    update(true)
                    true
                }
            }
        }
    }

    // How often the most demanding observer wants the favourites refreshed
    private enum class Policy { OFTEN, SO_SO, RARELY, NO_ONE }

    private fun calculateObserversPolicy(): Policy {
        var rarelyCount = 0
        var sosoCount = 0
        var oftenCount = 0
        observers.forEach { observer ->
            when (observer) {
                is FavouritesObserver.Rarely -> rarelyCount++
                is FavouritesObserver.SoSo -> sosoCount++
                is FavouritesObserver.Often -> oftenCount++
            }
        }
        // The most demanding observer wins, so the checks must stay in this order.
        return when {
            oftenCount > 0 -> Policy.OFTEN
            sosoCount > 0 -> Policy.SO_SO
            rarelyCount > 0 -> Policy.RARELY
            else -> Policy.NO_ONE
        }
    }

    // Time left until the next refresh required by the most demanding observer; null when nobody observes.
    private fun calculateNextUpdateDelay(): Long? {
        val policy = calculateObserversPolicy()
        // A negative elapsed time, as when the clock moves back, is clamped to 0 so the delay
        // never exceeds the interval.
        var elapsed = System.currentTimeMillis() - lastUpdateTime
        if (elapsed <= 0L) {
            elapsed = 0L
        }
        return when (policy) {
            Policy.OFTEN -> {
                // Example: 4000 ms elapsed gives 6000 ms; 15000 ms elapsed gives 0, which means
                // update now.
                val delay = 10000L - elapsed
                if (0L < delay) delay else 0L
            }

            Policy.SO_SO -> {
                val delay = 60000L - elapsed
                if (0L < delay) delay else 0L
            }

            Policy.RARELY -> {
                val delay = 300000L - elapsed
                if (0L < delay) delay else 0L
            }

            // Null means nobody needs refreshes, so callers schedule nothing.
            Policy.NO_ONE -> null
        }
    }

    @Synchronized
    private fun loadAll() {
        // Cancels the scheduled refresh, the tracked add jobs and the running update so none of
        // them can overwrite the reload. Jobs started by delete are not tracked and keep running.
        nextUpdateJob?.cancel(null)
        nextUpdateJob = null
        synchronized(pendingJobs) {
            pendingJobs.forEach { it.cancel(null) }
            pendingJobs.clear()
        }
        updateJob?.cancel(null)
        updateJob = null
        updateJob = launch {
            val result = runCatching {
                val login = userRepository.getUser()?.info?.login
                if (login == null) {
                    currentState = favouriteMatchesMapper.loading()
                    hasUserInfo = false
                    lastUpdateTime = 0L
                    // Leaving the launch here skips onLoadFinished, so a logged-out user gets no
                    // further refresh scheduled.
                    return@launch
                }
                hasUserInfo = true
                currentState = favouriteMatchesMapper.loading()
                // A loadAll that arrives during this pause cancels the job before any network call
                // is made.
                delay(300)
                val matches = remoteSource.getMatches()
                val matchIds = matches.map { it.match.id }.distinct()
                val favoriteTypes = remoteSource.getMatchTypes()
                // Favourite types whose match is no longer in the loaded list are removed on the
                // server.
                val missedFavouritesIds = favoriteTypes
                    .filter { !matchIds.contains(it.key) }
                    .map { it.key }
                remoteSource.deleteMatches(ArrayList(missedFavouritesIds))
                favouriteMatchesMapper.successFromTypes(
                    matches,
                    userRepository.authState,
                    favoriteTypes
                )
            }
            result.onSuccess {
                currentState = it
                onLoadFinished()
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // runCatching also catches cancellation. A plain cancellation from a superseding
                // job leaves the state alone; one with a cause counts as a real error.
                if (error is CancellationException) {
                    val cause = error.cause
                    if (cause != null) {
                        setStateFromError(cause)
                    }
                } else {
                    setStateFromError(error)
                }
            }
        }
    }

    @Synchronized
    private fun startNextUpdateJob(
        delay: Long
    ) {
        nextUpdateJob?.cancel(null)
        nextUpdateJob = null
        // A zero delay runs the update right away, which cancels any running update.
        if (delay <= 0L) {
            update(false)
        } else {
            nextUpdateJob = launch {
                try {
                    delay(delay)
                    update(false)
                } catch (ignore: Throwable) {
                    // ignored
                }
            }
        }
    }

    @Synchronized
    private fun update(
        force: Boolean
    ) {
        nextUpdateJob?.cancel(null)
        nextUpdateJob = null
        updateJob?.cancel(null)
        updateJob = null
        updateJob = launch {
            val result = runCatching {
                val login = userRepository.getUser()?.info?.login
                if (login == null) {
                    // Logging out also drops the tracked optimistic add jobs.
                    synchronized(pendingJobs) {
                        pendingJobs.forEach { it.cancel(null) }
                        pendingJobs.clear()
                    }
                    currentState = favouriteMatchesMapper.loading()
                    hasUserInfo = false
                    lastUpdateTime = 0L
                    return@launch
                }
                hasUserInfo = true
                val matches = remoteSource.getMatches()
                // Only a forced update reads favourite types from the server. Otherwise they come
                // from the current entries, and Error or Loading give an empty map.
                val favouritesIds: Map<Long, FavouriteMatchType> = if (force) {
                    remoteSource.getMatchTypes()
                } else {
                    when (val c = currentState) {
                        is FavouriteMatches.Error -> {
                            emptyMap()
                        }

                        is FavouriteMatches.Loading -> {
                            emptyMap()
                        }

                        is FavouriteMatches.Success -> {
                            c.entries.associateBy({ it.matchId }, { it.type })
                        }
                    }
                }
                Pair(matches, favouritesIds)
            }
            result.onSuccess { (matches, favouritesIds) ->
                val trimmingInfo = userRepository.authState
                currentState =
                    favouriteMatchesMapper.success(matches, trimmingInfo, favouritesIds, currentState)
                onLoadFinished()
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) {
                    val cause = error.cause
                    if (cause != null) {
                        setStateFromError(cause)
                    }
                } else {
                    setStateFromError(error)
                }
            }
        }
    }

    @Synchronized
    override fun addObserver(observer: FavouritesObserver) {
        observers.add(observer)
        // While a load is in flight, onLoadFinished reschedules anyway. An Often observer asks for
        // an immediate update.
        if (!hasUserInfo) {
            val delay = when (observer) {
                is FavouritesObserver.Often -> 0L
                else -> calculateNextUpdateDelay()
            }
            if (delay != null) {
                startNextUpdateJob(delay)
            }
        }
    }

    @Synchronized
    override fun removeObserver(observer: FavouritesObserver) {
        observers.remove(observer)
        if (!hasUserInfo) {
            val delay = calculateNextUpdateDelay()
            if (delay != null) {
                startNextUpdateJob(delay)
            }
        }
    }

    override fun add(add: FavouriteMatchesAction.Add) {
        // What to undo if the request fails
        var operation: FavouritesRepository.FavouritesChange = FavouritesRepository.FavouritesChange.Nothing(add.match.id)
        val job = launch {
            val result = runCatching {
                delay(add.delayBefore)
                // The add is dropped when data is not ready. Error also starts a reload.
                val entries = when (val state = currentState) {
                    is FavouriteMatches.Error -> {
                        navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.downloading))
                        loadAll()
                        return@launch
                    }

                    is FavouriteMatches.Loading -> {
                        navCmdPipeline.sendNavCmd(ToastNavCmd(R.string.downloading))
                        return@launch
                    }

                    is FavouriteMatches.Success -> state.entries
                }
                val entry = entries.find { it.matchId == add.match.id }
                val updatedEntries = if (entry == null) {
                    operation = FavouritesRepository.FavouritesChange.Add(add.match.id)
                    val newEntry =
                        FavouriteMatches.Entry(
                            add.type,
                            add.match.toMatchWithStakes(),
                            FavouriteMatches.State.ADDING
                        )
                    favouriteMatchesMapper.addEntry(newEntry, entries)
                } else {
                    // Entries already ADDING, UPDATING or DELETING are skipped so requests for one
                    // match never overlap.
                    if (entry.state == FavouriteMatches.State.REAL) {
                        operation =
                            FavouritesRepository.FavouritesChange.Update(entry.type, entry.matchId)
                        val newEntry = entry.copy(
                            type = add.type,
                            state = FavouriteMatches.State.UPDATING
                        )
                        favouriteMatchesMapper.removeEntry(newEntry, entries)
                    } else {
                        return@launch
                    }
                }
                if (add.notify) {
                    eventsSender.onFavouriteAction(add)
                }
                // Optimistic: the entry shows as pending before the server call, which follows
                // after a 300 ms pause.
                currentState = FavouriteMatches.Success(updatedEntries)
                delay(300)
                // FAVOURITE on an existing LITE or FULL entry only clears the type. A new LITE or
                // FULL entry is first added as a favourite, then typed.
                when (add.type) {
                    FavouriteMatchType.FAVOURITE -> {
                        if (entry == null) {
                            remoteSource.addToKz(add.match)
                        } else if (entry.type in arrayOf(FavouriteMatchType.LITE, FavouriteMatchType.FULL)) {
                            remoteSource.deleteFromAdmin(add.match)
                        }
                    }

                    FavouriteMatchType.LITE, FavouriteMatchType.FULL -> {
                        if (entry == null) {
                            remoteSource.addToKz(add.match)
                        }
                        remoteSource.addToAdmin(add.type, add.match)
                    }

                    else -> {}
                }
            }
            result.onSuccess {
                appReport.report(
                    FavouriteEvent(
                        add.type,
                        add.match,
                        FavouriteEvent.Action.ADDED,
                        add.screen,
                        add.interactionType
                    )
                )
                // Entries are read again because the state may have changed during the request. If
                // the entry is gone, nothing is updated.
                val newEntries = getEntries() ?: return@launch
                val newEntry = newEntries.find { it.matchId == add.match.id } ?: return@launch
                val realEntry = newEntry.copy(state = FavouriteMatches.State.REAL)
                val addedEntries = favouriteMatchesMapper
                    .removeEntry(realEntry, newEntries)
                currentState = FavouriteMatches.Success(addedEntries)
            }
            val error = result.exceptionOrNull()
            val failure = if (error is CancellationException) error.cause else error
            if (failure != null) {
                showError(failure)
                rollback(operation)
            }
        }
        // Tracked so loadAll and a logged-out update can cancel it.
        synchronized(pendingJobs) { pendingJobs.add(job) }
    }

    override fun delete(delete: FavouriteMatchesAction.Delete) {
        // What to undo if the request fails
        var operation: FavouritesRepository.FavouritesChange = FavouritesRepository.FavouritesChange.Nothing(delete.match.id)
        launch {
            val result = runCatching {
                delay(delete.delayBefore)
                val state = getEntries() ?: return@launch
                // Only confirmed (REAL) entries can be deleted; pending ones are ignored.
                val entry =
                    state.find { it.matchId == delete.match.id && it.state == FavouriteMatches.State.REAL }
                        ?: return@launch
                val updated = entry.copy(state = FavouriteMatches.State.DELETING)
                val newEntries = favouriteMatchesMapper.removeEntry(updated, state)
                val type = entry.type
                operation = FavouritesRepository.FavouritesChange.Delete(type, entry.matchId)
                if (delete.notify) {
                    eventsSender.onFavouriteAction(delete)
                }
                currentState = FavouriteMatches.Success(newEntries)
                delay(300)
                remoteSource.deleteFromKz(delete.match)
                // A LITE or FULL type is removed on the server as well as the favourite.
                if (type in arrayOf(FavouriteMatchType.LITE, FavouriteMatchType.FULL)) {
                    remoteSource.deleteFromAdmin(delete.match)
                }
            }
            result.onSuccess {
                appReport.report(
                    FavouriteEvent(
                        delete.type,
                        delete.match,
                        FavouriteEvent.Action.DELETED,
                        delete.screen,
                        delete.interactionType
                    )
                )
                val newEntries2 = getEntries() ?: return@launch
                val entry2 =
                    newEntries2.find { it.matchId == delete.match.id } ?: return@launch
                val removedEntries = favouriteMatchesMapper
                    .toggleEntry(entry2, newEntries2)
                currentState = FavouriteMatches.Success(removedEntries)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                showError(error)
                rollback(operation)
            }
        }
    }

    override suspend fun deleteAll() {
        // Does nothing unless the state is Success.
        getEntries() ?: return
        remoteSource.deleteAll()
        currentState = FavouriteMatches.Success(emptyList())
    }

    override suspend fun deleteBulk(matches: List<Match>) {
        // Only REAL entries are sent, each paired with its sport id. An empty selection makes no
        // request.
        val state = ((currentState as? FavouriteMatches.Success) ?: return).entries
        val ids = mutableListOf<Pair<Int, FavouriteMatches.Entry>>()
        matches.forEach { match ->
            val entry =
                state.find { it.matchId == match.id && it.state == FavouriteMatches.State.REAL }
            if (entry != null) {
                ids.add(Pair(match.sport.id, entry))
            }
        }
        if (ids.isEmpty()) {
            return
        }
        remoteSource.syncFavouriteEntries(ArrayList(ids))
        val state2 = getEntries() ?: return
        currentState = FavouriteMatches.Success(
            favouriteMatchesMapper.mergeEntries(state2, ArrayList(ids.map { it.second.matchId }))
        )
    }

    override fun getEntries(): List<FavouriteMatches.Entry>? {
        return when (val c = currentState) {
            is FavouriteMatches.Success -> c.entries
            else -> null
        }
    }

    override fun observeMatches(): MutableStateFlow<FavouriteMatches> {
        return state
    }

    /**
     * Works only on a Success state; None and non-Success states leave the state unchanged.
     */
    private fun rollback(operation: FavouritesRepository.FavouritesChange) {
        val entries = getEntries() ?: return
        val restored = when (operation) {
            is FavouritesRepository.FavouritesChange.Add ->
                favouriteMatchesMapper.applyAdd(operation, entries)

            is FavouritesRepository.FavouritesChange.Delete ->
                favouriteMatchesMapper.applyDelete(operation, entries)

            is FavouritesRepository.FavouritesChange.Update ->
                favouriteMatchesMapper.applyUpdate(operation, entries)

            is FavouritesRepository.FavouritesChange.Nothing -> return
        }
        setState(FavouriteMatches.Success(restored))
    }

    @Synchronized
    private fun onLoadFinished() {
        // Clears the in-flight flag, stamps the finish time and schedules the next refresh for the
        // current observers.
        hasUserInfo = false
        lastUpdateTime = System.currentTimeMillis()
        val delay = calculateNextUpdateDelay()
        if (delay != null) {
            startNextUpdateJob(delay)
        }
    }

    private fun setState(state: FavouriteMatches) {
        currentState = state
    }

    private fun setStateFromError(
        cause: Throwable
    ) {
        // Errors also go through onLoadFinished, so refreshes keep being scheduled after a
        // failure.
        setState(favouriteMatchesMapper.error(cause))
        onLoadFinished()
    }
}
