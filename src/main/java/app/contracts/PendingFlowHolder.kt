package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Declares a mutable Boolean pending flow and a call that clears it.
 */
interface PendingFlowHolder {
    val pendingFlow: MutableStateFlow<Boolean>
    fun clearPending()
}
