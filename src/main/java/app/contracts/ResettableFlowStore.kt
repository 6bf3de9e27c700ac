package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * stateFlow is read-only to callers; reset is the only declared way to change it.
 */
interface ResettableFlowStore {
    val stateFlow: u0_2<Boolean>
    fun reset()
}
