package app.repository.impl

import app.leaderboard.contract.ServiceProvider
import app.actions.ChampMatchesCache
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.touch
import app.drive.ChampionshipMatches
import app.common.util.NetworkErrors
import app.mapping2.ChampMatchesMapper
import app.domain.auth.ChampMatchesRepository
import app.domain.auth.UserSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ChampMatchesRepositoryImpl(
    userRepository: UserSession,
    private val apiScope: ServiceProvider,
    timeFilter: TimeFilter,
    private val champMatchesMapper: ChampMatchesMapper,
    private val talleNixParameters: TalleNixParameters
): ChampMatchesRepository, CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the other loads launched here.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val shortDelay = ChampMatchesCache(6_000)
    private val longDelay = ChampMatchesCache(55_000)

    @set:JvmName("assignTimeFilter")
    private var timeFilter: TimeFilter = timeFilter
        set(value) {
            // Identity check: assigning the same instance again does not reload; a different one
            // reloads without clearing the short cache.
            if (value !== field) {
                field = value
                load(true, false)
            }
        }

    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)

    private val originMatchesState = OriginMatchesFlow(lastUpdateState)
        .transformLatest { bundle ->
            delay(bundle.delay)
            if (bundle.emitLoading) emit(Resource.loading())
            loadOriginMatches()?.let { emit(it) }
            // This flow collects lastUpdateState, so storing a new timestamp here starts the next
            // cycle; passing false keeps later cycles from emitting loading.
            lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), false)
        }
        .stateIn(this, SharingStarted.Eagerly, Resource.loading())

    private val champMatchesFlow: StateFlow<Resource<List<ChampionshipMatches>>> =
        combine(
            userRepository.observeAuthState(),
            originMatchesState
        ) { userInfo, resource ->
            when (resource.status) {
                Status.ERROR, Status.LOADING -> resource
                Status.SUCCESS -> {
                    // Signed-out users receive the sorted list without applyParameters.
                    if (userInfo != null) {
                        val applied = champMatchesMapper.applyParameters(resource.requireData(), userInfo)
                        Resource.success(applied)
                    } else {
                        resource
                    }
                }
            }
        }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    override fun refresh() {
        when (champMatchesFlow.value.status) {
            // Ignored while a load is in progress.
            Status.ERROR, Status.SUCCESS -> load(true, true)
            Status.LOADING -> { }
        }
    }

    /**
     * Returns true only when data already existed; after an error it reloads and reports false.
     */
    override fun tryRefresh(): Boolean {
        return when (champMatchesFlow.value.status) {
            Status.LOADING -> false
            Status.ERROR -> {
                load(true, true)
                false
            }
            Status.SUCCESS -> {
                load(false, true)
                true
            }
        }
    }

    override fun setTimeFilter(timeFilter: TimeFilter) {
        this.timeFilter = timeFilter
    }

    override fun getChampMatchesFlow(): StateFlow<Resource<List<ChampionshipMatches>>> = champMatchesFlow

    private fun load(markUpdated: Boolean, clearShortDelay: Boolean) {
        launch {
            if (clearShortDelay) {
                shortDelay.clear()
            }
            longDelay.clear()
            lastUpdateState.touch(markUpdated)
        }
    }

    /**
     * One championship's matches; the request's arguments go in the order the request sends them:
     * time filter hours, live flag, sport id, championship id.
     */
    private suspend fun loadChampMatches(
        apiScope: ServiceProvider,
        entry: TalleNixParameters.Entry,
        filter: TimeFilter
    ): ChampionshipMatches = apiScope.getCacheStore().load().preferences
        .getChampionshipMatches(filter.hours, entry.isLive, entry.sport.id, entry.championship.id)

    private suspend fun loadOriginMatches(): Resource<List<ChampionshipMatches>>? {
        return try {
            // short pause before requesting the championships
            delay(300)

            val result = coroutineScope {
                talleNixParameters.entries.map { entry ->
                    val filter = timeFilter
                    async {
                        loadChampMatches(apiScope, entry, filter)
                    }
                }.awaitAll()
            }

            Resource.success(champMatchesMapper.sortMatches(result))
        } catch (error: Throwable) {
            // Cancellation returns null so no error reaches the UI; any other failure, including
            // the first one rethrown by awaitAll, becomes an error.
            if (NetworkErrors.isCancellation(error)) null else Resource.error(error)
        }
    }

    private class OriginMatchesFlow(
        private val upstreamFlow: Flow<LastUpdateWrapper>
    ): Flow<MatchesRefreshBundle> {

        override suspend fun collect(collector: FlowCollector<MatchesRefreshBundle>) {
            upstreamFlow.collect(OriginMatchesCollector(collector))
        }

        private class OriginMatchesCollector(
            private val downstreamCollector: FlowCollector<MatchesRefreshBundle>
        ): FlowCollector<LastUpdateWrapper> {
            override suspend fun emit(value: LastUpdateWrapper) {
                // Every update maps to a bundle with the fixed 8_000 argument and the upstream
                // emitLoading flag.
                downstreamCollector.emit(MatchesRefreshBundle(value.lastUpdate, 8_000, value.emitLoading))
            }
        }
    }
}
