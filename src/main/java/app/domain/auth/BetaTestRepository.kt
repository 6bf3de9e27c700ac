package app.domain.auth

import adminapi.model.BetaTestStatus
import com.welteza.app.model.BetaTesterState
import kotlinx.coroutines.flow.MutableStateFlow

interface BetaTestRepository {
    fun getState(): MutableStateFlow<BetaTesterState>
    fun refreshBetaTesterState(silent: Boolean)
    suspend fun unsubscribe()
    fun markSuccessStatus(timeMillis: Long, status: BetaTestStatus)
    suspend fun subscribe()
}
