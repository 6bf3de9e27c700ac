package app.contracts

import com.welteza.app.model.Flags
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * Flags are read as one Flags object but written one flag at a time.
 */
interface FlagsStorage {
    fun getFlags(): Flags
    val flagsFlow: u0_2<Flags>
    fun setLogEnabled(isEnabled: Boolean)
    fun setLogNetworkTrafficEnabled(isEnabled: Boolean)
    fun setShowCleanNetworkError(isEnabled: Boolean)
    fun setShowSplashScreenDebugInfo(isEnabled: Boolean)
    fun setAlwaysShowErrorWhenAddToCoupon(isEnabled: Boolean)
}
