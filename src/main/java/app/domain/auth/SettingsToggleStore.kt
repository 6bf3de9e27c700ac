/*
 * Declares a boolean toggle with enabled and active states, each also exposed as a Flow, plus
 * reset; the extensions below give getter and setter call syntax.
 */
package app.domain.auth

import kotlinx.coroutines.flow.Flow

interface SettingsToggleStore {

    val enabledFlow: Flow<Boolean>
    val stateFlow: Flow<Boolean>

    var isEnabled: Boolean

    val isActive: Boolean
    fun setActive(active: Boolean)

    fun reset()
}

fun SettingsToggleStore.isEnabled(): Boolean = isEnabled

fun SettingsToggleStore.setEnabled(enabled: Boolean) {
    isEnabled = enabled
}

fun SettingsToggleStore.getStateFlow(): Flow<Boolean> = stateFlow

fun SettingsToggleStore.getEnabledFlow(): Flow<Boolean> = enabledFlow
