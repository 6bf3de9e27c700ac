package app.contracts

import com.welteza.app.model.Flags
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * Flags are read as one Flags object but written one flag at a time.
 */
interface FlagsStorage {
    fun getFlags(): Flags
    val flagsFlow: u0_2<Flags>
    fun setDebugMode(isDebugMode: Boolean)
    fun setFirstLaunch(isFirstLaunch: Boolean)
    fun setAnalyticsEnabled(isEnabled: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun setRememberLogin(isRemember: Boolean)
}
