/*
 * Declares a mutable Boolean flow together with a call that resets it.
 */
package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow

interface ResettableFlowStore {
    val stateFlow: MutableStateFlow<Boolean>
    fun reset()
}
