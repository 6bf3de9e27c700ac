package app.domain.auth

/**
 * Holds two independent flags, enabled and active, each with its own getter and setter.
 */
interface SettingsToggleStore {

    val enabledFlow: kotlinx.coroutines.flow.Flow<Boolean>
    val stateFlow: kotlinx.coroutines.flow.Flow

    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)

    fun isActive(): Boolean
    fun setActive(active: Boolean)

    fun reset()
}
