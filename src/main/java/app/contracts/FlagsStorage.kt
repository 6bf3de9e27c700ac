/*
 * Exposes a Flags snapshot through both a getter and a mutable flow, with one Boolean setter for
 * each debug toggle.
 */
package app.contracts

import com.welteza.app.model.Flags
import kotlinx.coroutines.flow.MutableStateFlow

interface FlagsStorage {
    fun getFlags(): Flags
    val flagsFlow: MutableStateFlow<Flags>
    fun setLogEnabled(isEnabled: Boolean)
    fun setLogNetworkTrafficEnabled(isEnabled: Boolean)
    fun setShowCleanNetworkError(isEnabled: Boolean)
    fun setShowSplashScreenDebugInfo(isEnabled: Boolean)
    fun setAlwaysShowErrorWhenAddToCoupon(isEnabled: Boolean)
}
