/*
 * Loads banners from the network client's preferences and exposes them as a state flow of
 * resources that is always live. A mutable state holding the last-update wrapper drives every
 * refresh. The private flow class maps each wrapper into a bundle. flatMapLatest then cancels any
 * load still running, waits the bundle's delay, fetches and maps the banners, and finally writes a
 * fresh wrapper, which feeds the next delayed cycle. touch, touchIfNeeded and remember-me changes
 * push new wrapper values to restart that cycle early.
 */
package app.repository.impl

import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.UserType
import com.welteza.app.model.touch
import app.coroutines.ContextFactory
import app.common.util.NetworkErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.mapping2.ListFileLoader
import app.domain.auth.BannersRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.contracts.RetryCountStorage
import kotlin.coroutines.CoroutineContext

class BannersRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val abTestStorage: RetryCountStorage,
    private val bannersMapper: ListFileLoader,
    private val userRepository: UserSession
) : BannersRepository, CoroutineScope {

    /**
     * Built by ContextFactory on the IO dispatcher; the stateIn sharing job and the remember-me
     * observer both run in this scope.
     */
    override val coroutineContext: CoroutineContext = ContextFactory.createContext(
        Dispatchers.IO,
        "context",
        Dispatchers.IO
    )

    /**
     * Starts at LastUpdateWrapper.default, and every value written here restarts the pipeline
     * below.
     */
    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)

    /**
     * SharingStarted.Eagerly begins collecting at construction with a loading value, so observers
     * see LOADING until the first delayed load finishes.
     */
    private val bannersFlow: StateFlow<Resource<List<Banner>>> =
        MatchesRefreshFlow(lastUpdateState)
            .flatMapLatest { bundle ->
                flow {
                    delay(bundle.delay)
                    // When the flag is false, the previous value stays current until the new
                    // result replaces it.
                    if (bundle.emitLoading) emit(Resource.loading())
                    try {
                        // The retry count, a flag for a NEW user status and a flag for any
                        // signed-in user choose which banners are returned; getUser is read
                        // separately for each flag.
                        val banners = apiScope.getNetworkClient().load()
                            .preferences
                            .getBanners(
                                abTestStorage.retryCount,
                                userRepository.getUser()?.type?.status == UserType.Status.NEW,
                                userRepository.getUser() != null
                            )
                        @Suppress("UNCHECKED_CAST")
                        emit(Resource.success(bannersMapper.loadFiles(banners) as List<Banner>))
                    } catch (t: Throwable) {
                        // Cancellation is rethrown so flatMapLatest and scope cancellation can
                        // stop this load; any other failure becomes an ERROR resource.
                        if (!NetworkErrors.isCancellation(t)) {
                            emit(Resource.error<List<Banner>>(t))
                        } else {
                            throw t
                        }
                    }
                    // Reached after both success and error but not after cancellation, so only a
                    // finished load schedules the next cycle.
                    lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), false)
                }
            }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    init {
        // Each remember-me emission, including the first one, reruns the status-based refresh
        // decision.
        userRepository.observeRememberMe().onEach {
            touchIfNeeded()
        }.launchIn(this)
    }

    override fun touch() {
        lastUpdateState.touch()
    }

    // Returns true only when the last load succeeded and a refresh was requested.
    override fun touchIfNeeded(): Boolean {
        // ERROR triggers a plain touch, LOADING leaves a load in progress untouched, and SUCCESS
        // touches with false.
        when (bannersFlow.value.status) {
            Status.ERROR -> {
                lastUpdateState.touch()
                return false
            }
            Status.LOADING -> return false
            Status.SUCCESS -> {
                lastUpdateState.touch(false)
                return true
            }
        }
    }

    override fun observeBanners(): StateFlow<Resource<List<Banner>>> = bannersFlow

    // Turns every update of the wrapper into a refresh bundle delayed by three minutes.
    private class MatchesRefreshFlow(private val source: MutableStateFlow<LastUpdateWrapper>) :
        Flow<MatchesRefreshBundle> {
        /**
         * Collecting maps the live state flow, so a new collector first gets a bundle for the
         * current wrapper.
         */
        override suspend fun collect(collector: FlowCollector<MatchesRefreshBundle>) {
            source.map {
                MatchesRefreshBundle(
                    lastUpdate = it.lastUpdate,
                    targetDelay = 180000L,
                    emitLoading = it.emitLoading
                )
            }.collect(collector)
        }
    }

}
