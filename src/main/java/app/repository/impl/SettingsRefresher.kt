/*
 * Produces a state flow of top match ids by combining the ids from LineKzTopIdsCollector with the
 * main repository's match-id flow. A timestamp state drives collection, and each new non-null
 * timestamp restarts the collector through flatMapLatest, cancelling the previous run. The
 * combined flow starts eagerly in this IO scope when the object is built, and the init block then
 * sets the first timestamp.
 */
package app.repository.impl

import app.common.util.currentDateLong
import app.common.util.toFormattedTimeString
import app.config.AppSettingsStore
import app.domain.auth.TopMatchesIdsRepository
import app.leaderboard.contract.ServiceProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SettingsRefresher(
    mainRepository: MainRepositoryImpl,
    internal val apiScope: ServiceProvider,
    internal val remoteSettingsGetter: AppSettingsStore,
) : TopMatchesIdsRepository, CoroutineScope {

    internal var started = false

    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val lastUpdateTime = MutableStateFlow<Long?>(null)
    private val flatMapped = lastUpdateTime.flatMapLatest { updateTime ->
        if (updateTime == null) return@flatMapLatest flowOf(emptySet<Long>())
        flow { LineKzTopIdsCollector(this@SettingsRefresher).collect(this) }
    }
    private val emptySetState = MutableStateFlow(emptySet<Long>())
    /**
     * Holds an empty set until both combined sources have emitted at least once.
     */
    override val lastUpdateTimeFlow =
        combine(flatMapped, mainRepository.matchIdsFlowAlias, TopMatchesIdsFlowCombiner()::invoke)
            .stateIn(this, SharingStarted.Eagerly, emptySet())


    init {
        refreshUpdateTime()
    }

    override fun refreshUpdateTime() {
        val currentDate = getLastUpdateTime()
        // MutableStateFlow ignores a value equal to the current one, so an unchanged
        // currentDateLong result does not restart collection.
        lastUpdateTime.value = currentDate
    }

    private fun getLastUpdateTime(): Long {
        return currentDateLong()
    }

    /**
     * Refreshes only while started is false; no code shown here sets it to true.
     */
    override fun refreshIfNeeded() {
        if (!started) {
            refreshUpdateTime()
        }
    }
}
