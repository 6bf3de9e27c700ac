/*
 * Keeps a self-repeating load of live matches for one sport and serves it filtered by the user's
 * auth state. A state flow of last-update stamps drives the loading flow: each stamp starts a
 * load, and each finished load writes a fresh stamp, so loading repeats for as long as the scope
 * lives. refresh() also writes a stamp, and because loading uses transformLatest, a load still in
 * progress is cancelled and started again. The raw result is then combined with the auth state to
 * give the flow that callers read.
 */
package app.repository.impl

import com.welteza.app.model.FirstCall
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.applyTrimmingInfo
import com.welteza.app.model.touch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.leaderboard.contract.ServiceProvider
import app.domain.auth.LiveMatchesRepository
import app.domain.auth.UserSession
import app.common.util.NetworkErrors

/**
 * Both derived flows use SharingStarted.Eagerly in this class's own IO scope, so loading starts at
 * construction, before anyone collects.
 */
class LiveMatchesRepositoryImpl(
    private val sportId: Int,
    private val apiScope: ServiceProvider,
    userRepository: UserSession,
) : LiveMatchesRepository, CoroutineScope by CoroutineScope(context = Dispatchers.IO) {

    private val firstCall = FirstCall()

    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)

    // состояние обновления
    private val matchesRefreshFlow = lastUpdateState.map { wrapper ->
        MatchesRefreshBundle(
            lastUpdate = wrapper.lastUpdate,
            targetDelay = 8000,
            emitLoading = wrapper.emitLoading
        )
    }

    // грузит полный список матчей
    private val originMatchListFlow = matchesRefreshFlow.transformLatest { bundle ->
        delay(bundle.delay)
        // Stamps written after a load set emitLoading to false, so a repeat poll does not replace
        // the data on screen with a loading state.
        if (bundle.emitLoading) {
            emit(Resource.loading())
        }

        firstCall.tryDelay()

        try {
            val liveMatches = apiScope
                .getCacheStore()
                .load()
                .preferences
                .getLiveMatchesBySport(sportId)
            emit(Resource.success(liveMatches))
        } catch (throwable: Throwable) {
            // A newer stamp cancels the running load, and that cancellation is expected, so it is
            // not reported as an error.
            if (!NetworkErrors.isCancellation(throwable)) {
                emit(Resource.error(throwable))
            }
        }

        // This new stamp makes transformLatest run the block again, which keeps the polling going.
        lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), emitLoading = false)
    }
        .stateIn(this, SharingStarted.Eagerly, Resource.loading())

    // реагировать на изменение фильтров
    private val matchesFlow = userRepository.observeAuthState()
        .combine(originMatchListFlow) { userTrimmingInfo, liveMatchesResource ->
            when (liveMatchesResource.status) {
                // Error and loading results pass through unchanged. Only success data is trimmed,
                // and it is trimmed again whenever the auth state changes, even when the matches
                // have not.
                Status.ERROR -> liveMatchesResource
                Status.LOADING -> liveMatchesResource
                Status.SUCCESS -> Resource.success(liveMatchesResource.requireData().applyTrimmingInfo(userTrimmingInfo))
            }
        }.stateIn(this, SharingStarted.Eagerly, Resource.loading())

    override fun refresh() {
        // новая метка времени перезапускает загрузку матчей
        lastUpdateState.touch()
    }

    override fun getLiveMatchesFlow() = matchesFlow
}
