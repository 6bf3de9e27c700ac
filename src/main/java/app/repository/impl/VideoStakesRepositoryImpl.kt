/*
 * Polls one match with its stakes and exposes the result as a StateFlow of Resource.
 * setFastBetEnabled feeds enabledState, and combine pairs it with lastUpdateState. When enabled,
 * combine builds a refresh bundle whose interval depends on the last loaded match type.
 * flatMapLatest waits, loads, emits and then writes a fresh lastUpdateState, which re-triggers
 * combine and forms the polling loop. Disabling yields an UnavailableException error and resets
 * the update state.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Defaults
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.applyTrimmingInfo
import com.welteza.app.repository.VideoStakesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import com.welteza.app.model.MatchType
import app.drive.MatchWithStakes
import app.domain.auth.getAuthState
import app.domain.auth.UserSession
import app.config.AppSettings
import app.common.util.isCancellation
import kotlin.coroutines.CoroutineContext

class VideoStakesRepositoryImpl(
    private val isLiveMode: Boolean,
    private val matchId: Long,
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : VideoStakesRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)
    /**
     * Starts false, so nothing loads until setFastBetEnabled(true) is called while the bet
     * conditions pass.
     */
    private val enabledState = MutableStateFlow(false)

    // Последний полученный матч со ставками
    private var state: MatchWithStakes? = null

    override fun setFastBetEnabled(enabled: Boolean) {
        val canFastBet =
            remoteSettingsGetter.betSettings.videoBetSettings.conditions.check(
                acCheckParamsProvider.buildCheckParams()
            )

        // Conditions are checked only at call time, and a failing check turns enabled = true into
        // false.
        enabledState.value = enabled && canFastBet
    }

    private val resourceFlow: StateFlow<Resource<MatchWithStakes>> = combine(
        lastUpdateState,
        enabledState,
    ) { lastUpdateWrapper, isEnabled ->
        if (!isEnabled) {
            // Resetting here makes a later re-enable start from LastUpdateWrapper.default instead
            // of the previous poll's wrapper.
            lastUpdateState.value = LastUpdateWrapper.default
            return@combine null
        }
        val lastUpdate = lastUpdateWrapper.lastUpdate
        // Интервал обновления зависит от типа матча
        val delay = when (state?.match?.type) {
            MatchType.LINE -> {
                60_000L
            }

            MatchType.LIVE -> {
                8_000L
            }

            MatchType.RESULTS -> {
                300_000L
            }

            null -> {
                8_000L
            }
        }
        MatchesRefreshBundle(
            lastUpdate,
            targetDelay = delay,
            emitLoading = lastUpdateWrapper.emitLoading,
        )
    }.flatMapLatest { matchesBundle ->
        flow {
            // flatMapLatest cancels the previous inner flow on each new bundle, so a pending wait
            // or request is dropped when the inputs change.
            if (matchesBundle == null) {
                emit(Resource.error(VideoStakesRepository.UnavailableException()))
            } else {
                delay(matchesBundle.delay)

                if (matchesBundle.emitLoading) {
                    emit(Resource.loading())
                }

                try {
                    val matchWithStakes =
                        apiScope.getCacheStore().load().preferences.getMatches2(isLiveMode, listOf(matchId))
                            .applyTrimmingInfo(info = userRepository.getAuthState())
                            .firstOrNull()
                            // Матча нет в ответе: отдаём последний известный как завершённый
                            ?: MatchWithStakes(
                                match = state?.match?.copy(type = MatchType.RESULTS)
                                    ?: Defaults.match.copy(type = MatchType.RESULTS),
                                stakes = listOf(),
                            )
                    // The match is stored before emitting so the next combine pass takes its
                    // interval from this match's type.
                    state = matchWithStakes

                    emit(
                        Resource.success(
                            matchWithStakes
                        )
                    )
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that switching bundles or losing subscribers
                    // stops the flow rather than emitting an error. Any other failure becomes an
                    // error Resource and polling continues.
                    if (!e.isCancellation()) {
                        emit(Resource.error(e))
                    } else {
                        throw e
                    }
                }

                // This runs after both success and error. The new value re-triggers combine and
                // schedules the next poll, and emitLoading false keeps later polls from emitting
                // Loading.
                lastUpdateState.value = LastUpdateWrapper(
                    lastUpdate = LastUpdate.createNow(),
                    emitLoading = false,
                )
            }
        }
    }.stateIn(this, SharingStarted.WhileSubscribed(), Resource.error(VideoStakesRepository.UnavailableException()))

    override fun getFastBetState(): StateFlow<Resource<MatchWithStakes>> = resourceFlow

}
