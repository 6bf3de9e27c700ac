/*
 * Declares a Boolean that can be read, switched off and observed; no enable call is declared.
 */
package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow

interface ToggleFlowStore {
    fun isEnabled(): Boolean
    fun disable()
    fun enabledFlow(): MutableStateFlow<Boolean>
}
