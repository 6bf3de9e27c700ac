/*
 * Holds the user's message counts as a state flow and, while messagesFlow is collected, checks
 * them every 3 seconds. A logged-out user is set to Unauthorized. For a logged-in user whose
 * counts are not a fresh Ok state, a refresh job is run with this instance and the last known
 * counts.
 */
package app.repository.impl

import app.actions.Logger
import app.domain.auth.UserSession
import app.drive.MessagesCount
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.MessagesCountState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow

/**
 * The counts of the user's messages (read, not read, waiting) as a MessagesCountState.
 */
class MessagesRepositoryImpl(
    internal val sessionProvider: ServiceProvider,
    internal val logger: Logger,
    private val userRepository: UserSession,
) {

    /**
     * A logged-in user starts as Loading, which is not an Ok state, so the first poll refreshes at
     * once.
     */
    internal val countState = MutableStateFlow<MessagesCountState>(
        if (userRepository.isLoggedIn()) MessagesCountState.Authorized.Loading else MessagesCountState.Unauthorized
    )
    /**
     * While this is true, polls start no new refresh.
     */
    internal var isRefreshing = false

    val newMessageState: StateFlow<MessagesCountState> = countState

    // While collected, checks every 3 seconds whether the count is outdated and emits the tick number
    val messagesFlow: Flow<Int> = channelFlow {
        var counter = 0
        while (true) {
            counter++
            if (!userRepository.isLoggedIn()) {
                countState.value = MessagesCountState.Unauthorized
            } else if (!isRefreshing) {
                val state = countState.value
                // Example: an Ok state stamped at t ms is refreshed by the first poll at or after
                // t + 60000; any other state is refreshed at once.
                if (state !is MessagesCountState.Authorized.Ok ||
                    state.timestamp + REFRESH_INTERVAL_MS <= System.currentTimeMillis()
                ) {
                    // A Refreshing state keeps its counts; Loading and any other state fall back
                    // to zero counts.
                    val currentCount = when (state) {
                        is MessagesCountState.Authorized.Ok -> state.messagesCount
                        is MessagesCountState.Authorized.Refreshing -> state.messagesCount
                        else -> MessagesCount(0, 0, 0)
                    }
                    RefreshMessagesCountJob(this@MessagesRepositoryImpl, currentCount).refresh()
                }
            }
            // The tick is sent whether or not a refresh ran.
            send(counter)
            delay(3_000L)
        }
    }

    internal fun createState(count: MessagesCount): MessagesCountState =
        MessagesCountState.Authorized.Ok(System.currentTimeMillis(), count)

    private companion object {
        const val REFRESH_INTERVAL_MS = 60_000L
    }
}
