package app.contracts

import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * A single on/off setting that can be read, set and observed.
 */
interface ToggleSetting {
    val enabledFlow: u0_2<Boolean>
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
