/*
 * Polls a sports list and exposes it as a state flow. Each value written to lastUpdateState
 * becomes a bundle; sportList waits that bundle's delay, fetches and filters the sports, emits the
 * result, then writes a fresh wrapper back to lastUpdateState, which starts the next cycle.
 * touch() also acts on that state. Collection runs in this object's own IO scope.
 */
package app.repository.impl

import app.leaderboard.contract.ServiceProvider
import app.drive.Sport
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.applyDisabled
import com.welteza.app.model.touch
import app.config.AppSettings
import app.domain.auth.LiveSportsRepository
import app.common.util.NetworkErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class LiveSportsStore(
    private val apiScope: ServiceProvider,
    private val remoteSettingsGetter: AppSettings
) : LiveSportsRepository, CoroutineScope {

    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope that sportList runs
     * in.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * emitLoading starts true, so only the first cycle emits a loading value.
     */
    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper(null, emitLoading = true))

    private val sportsFlow: Flow<MatchesRefreshBundle> = flow {
        lastUpdateState.collect { lastUpdateWrapper ->
            val emitLoading = lastUpdateWrapper.emitLoading
            val lastUpdate = lastUpdateWrapper.lastUpdate
            // Every bundle carries a 60_000 ms wait.
            emit(MatchesRefreshBundle(lastUpdate, 60_000L, emitLoading))
        }
    }

    override fun touch(): Unit {
        lastUpdateState.touch()
    }

    val sportList: StateFlow<Resource<List<Sport>>> = run {
        // flatMapLatest cancels any cycle still waiting or fetching when lastUpdateState changes.
        val flow = sportsFlow.flatMapLatest { bundle: MatchesRefreshBundle ->
            flow<Resource<List<Sport>>> {
                delay(bundle.delay)
                if (bundle.emitLoading) {
                    emit(Resource.loading())
                }
                try {
                    val api = apiScope.getCacheStore().load()
                    val sports = api.notificationHub.getSports()
                    val filtered = sports.applyDisabled(remoteSettingsGetter)
                    emit(Resource.success(filtered))
                } catch (t: Throwable) {
                    // Cancellations from a restarted cycle are dropped instead of surfacing as
                    // errors.
                    if (!NetworkErrors.isCancellation(t)) {
                        emit(Resource.error(t))
                    }
                }
                // This write runs after errors too, so polling keeps going.
                lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), emitLoading = false)
            }
        }
        // Eagerly starts collecting as soon as the store is built.
        flow.stateIn(this, SharingStarted.Eagerly, Resource.loading())
    }
}
