package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * pendingFlow is read-only; clearPending is the only declared way to change it.
 */
interface PendingFlowHolder {
    val pendingFlow: u0_2<Boolean>
    fun clearPending()
}
