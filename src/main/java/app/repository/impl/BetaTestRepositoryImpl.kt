/*
 * Tracks the signed-in user's beta-tester status as a state flow and refreshes it from the network
 * client when the remember-me setting emits or when asked. Every action first calls
 * resetAndGetToken. That cancels any pending refresh and returns the login, or publishes
 * Unauthorized and stops. Success statuses are saved to the offline store before they are
 * published, so later Loading and Error states carry the last saved session info. Work runs on an
 * IO scope with a SupervisorJob, so one failing coroutine does not cancel the others.
 */
package app.repository.impl

import adminapi.model.BetaTestStatus
import app.contracts.OfflineModeStore
import app.domain.auth.BetaTestRepository
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.BetaTesterState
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

class BetaTestRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val betaTestStorage: OfflineModeStore
) : BetaTestRepository, CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    /**
     * Starts as Loading with the stored session info when a login exists, otherwise as
     * Unauthorized.
     */
    private val state = MutableStateFlow(
        userRepository.user?.info?.login?.let {
            BetaTesterState.Loading(it, betaTestStorage.getSessionInfo())
        } ?: BetaTesterState.Unauthorized
    )
    private var refreshJob: Job? = null

    init {
        // Each emission starts a non-silent refresh, so Loading is published before the request
        // goes out.
        userRepository.observeRememberMe().onEach {
            refreshBetaTesterState(silent = false)
        }.launchIn(this)
    }

    override fun getState(): MutableStateFlow<BetaTesterState> {
        return state
    }

    @Synchronized
    override fun refreshBetaTesterState(silent: Boolean) {
        // When signed out, resetAndGetToken has already published Unauthorized, so nothing more is
        // needed.
        val userId = resetAndGetToken() ?: return

        refreshJob = launch {
            runCatching {
                if (!silent) updateState(BetaTesterState.Loading(userId, betaTestStorage.getSessionInfo()))
                apiScope.getNetworkClient().load()
                    .auth
                    .getBetaTesterStatus()
            }
                .onSuccess { status ->
                    updateState(BetaTesterState.Success(userId, status))
                }
                .onFailure { error ->
                    when (error) {
                        is CancellationException -> error.cause?.takeIf { !silent }
                            ?.let {
                                // A silent refresh never publishes Error and keeps the previous
                                // state. A cancellation publishes an error only if it carries a
                                // cause, so a plain cancel from a newer refresh leaves the state
                                // alone.
                                updateState(
                                        BetaTesterState.Error(userId, it, betaTestStorage.getSessionInfo())
                                )
                            }
                        else -> error.takeIf { !silent }
                            ?.let {
                                updateState(
                                        BetaTesterState.Error(userId, it, betaTestStorage.getSessionInfo())
                                )
                            }
                    }
                }
        }
    }

    override suspend fun unsubscribe() {
        resetAndGetToken() ?: return

        apiScope.getNetworkClient().load()
            .auth
            .unsubscribeFromBetaTest()

        // Reached only if the network call returns; an exception from it propagates to the caller
        // and leaves offline mode unchanged.
        betaTestStorage.setOfflineMode(false)
    }

    override fun markSuccessStatus(timeMillis: Long, status: BetaTestStatus) {
        launch {
            runCatching {
                // runCatching swallows every failure here, including cancellation during the
                // delay. After the wait, resetAndGetToken cancels any in-flight refresh so it
                // cannot overwrite this status.
                delay(timeMillis)

                val userId =
                    resetAndGetToken() ?: return@launch

                updateState(BetaTesterState.Success(userId, status))
            }
        }
    }

    override suspend fun subscribe() {
        resetAndGetToken() ?: return

        apiScope.getNetworkClient().load()
            .auth
            .subscribeToBetaTest()

        betaTestStorage.setOfflineMode(false)
    }

    private fun updateState(newState: BetaTesterState) {
        // The outer test lets only Success through, so only a Success status is persisted.
        if (newState !is BetaTesterState.Error &&
            newState !is BetaTesterState.Loading && newState !is BetaTesterState.Unauthorized
        ) {
            if (newState is BetaTesterState.Success) {
                betaTestStorage.setSessionInfo(newState.status)
            }
        }
        state.value = newState
    }

    // Cancels any pending refresh and returns the current user's login, or null when signed out.
    @Synchronized
    private fun resetAndGetToken(): String? {
        refreshJob?.cancel()
        refreshJob = null

        val userId = userRepository.user?.info?.login
        if (userId == null) {
            updateState(BetaTesterState.Unauthorized)
        }
        return userId
    }
}
