package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Declares a Boolean setting with a getter, a setter and a mutable flow.
 */
interface ToggleSetting {
    val enabledFlow: MutableStateFlow<Boolean>
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
