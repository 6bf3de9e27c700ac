package app.domain.auth

/**
 * Holds two independent flags, enabled and active, each with its own getter and setter.
 */
interface SettingsToggleStore {

    val enabledFlow: g80.f_2<Boolean>
    val stateFlow: g80.b0_2

    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)

    fun isActive(): Boolean
    fun setActive(active: Boolean)

    fun reset()
}
