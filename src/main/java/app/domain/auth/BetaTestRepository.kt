/*
 * Holds beta tester state in a MutableStateFlow and declares subscribe, unsubscribe, refresh and
 * status marking. Every default member here is an alias over one of these.
 */
package app.domain.auth

import adminapi.model.BetaTestStatus
import com.welteza.app.model.BetaTesterState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface BetaTestRepository {
    fun getState(): MutableStateFlow<BetaTesterState>
    fun refreshBetaTesterState(silent: Boolean)
    suspend fun unsubscribe()
    fun markSuccessStatus(timeMillis: Long, status: BetaTestStatus)
    suspend fun subscribe()

    /**
     * Returns the same mutable flow object, typed read-only as StateFlow.
     */
    fun observeState(): StateFlow<BetaTesterState> = getState()
    /**
     * Forwards to subscribe.
     */
    suspend fun submitApplication() = subscribe()
    /**
     * Forwards both arguments unchanged to markSuccessStatus.
     */
    fun updateStatus(timeMillis: Long, status: BetaTestStatus) = markSuccessStatus(timeMillis, status)
}
