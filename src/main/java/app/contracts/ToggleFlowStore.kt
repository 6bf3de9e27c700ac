package app.contracts

import g80.u0_2

/**
 * Only disable is declared, so holders of this interface cannot turn it back on.
 */
interface ToggleFlowStore {
    fun isEnabled(): Boolean
    fun disable()
    val enabledFlow: u0_2
}
