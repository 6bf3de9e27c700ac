/*
 * Keeps five boolean flags in SharedPreferences and mirrors them in one StateFlow of Flags. The
 * state is read from preferences once, at construction, and a missing key reads as false. After
 * that, reads come from the flow, not from preferences. Every setter compares against the current
 * value, writes the change, then publishes a copied Flags.
 */
package app.storage

import android.content.SharedPreferences
import com.welteza.app.model.Flags
import kotlinx.coroutines.flow.MutableStateFlow
import app.contracts.FlagsStorage
import app.common.util.putBooleanPref

internal class FlagsStorageImpl(private val preferences: SharedPreferences) : FlagsStorage {

    /**
     * Nothing reads these keys again after this, so later changes made to them outside this class
     * are not picked up.
     */
    private val flagsState = MutableStateFlow(
        Flags(
            isLogEnabled = preferences.getBoolean(KEY_IS_LOG_ENABLED, false),
            showCleanNetworkError = preferences.getBoolean(KEY_SHOW_CLEAN_NETWORK_ERROR, false),
            showSplashScreenDebugInfo = preferences.getBoolean(KEY_SHOW_SPLASH_SCREEN_DEBUG_INFO, false),
            isLogNetworkTrafficEnabled = preferences.getBoolean(KEY_IS_LOG_NETWORK_TRAFFIC_ENABLED, false),
            alwaysShowErrorWhenAddToCoupon = preferences.getBoolean(KEY_ALWAYS_SHOW_ERROR_WHEN_ADD_TO_COUPON, false),
        ),
    )

    /**
     * This is the same state object as flagsState. A value assigned through it reaches getFlags
     * and collectors but is not written to preferences.
     */
    override val flagsFlow: MutableStateFlow<Flags> = flagsState

    override fun getFlags(): Flags {
        return flagsState.value
    }

    /**
     * Each setter writes the flag it names.
     */
    override fun setLogNetworkTrafficEnabled(value: Boolean) {
        val flags = getFlags()
        // An equal value returns with no work done. For example, if isLogNetworkTrafficEnabled is
        // already true, a call with true touches neither preferences nor the flow.
        if (value == flags.isLogNetworkTrafficEnabled) return
        // The other four setters follow the same order for their own key: compare, write the
        // preference, then publish.
        preferences.putBooleanPref(KEY_IS_LOG_NETWORK_TRAFFIC_ENABLED, value)
        flagsState.value = flags.copy(isLogNetworkTrafficEnabled = value)
    }

    override fun setShowSplashScreenDebugInfo(value: Boolean) {
        val flags = getFlags()
        if (value == flags.showSplashScreenDebugInfo) return
        preferences.putBooleanPref(KEY_SHOW_SPLASH_SCREEN_DEBUG_INFO, value)
        flagsState.value = flags.copy(showSplashScreenDebugInfo = value)
    }

    override fun setLogEnabled(value: Boolean) {
        val flags = getFlags()
        if (value == flags.isLogEnabled) return
        preferences.putBooleanPref(KEY_IS_LOG_ENABLED, value)
        flagsState.value = flags.copy(isLogEnabled = value)
    }

    override fun setShowCleanNetworkError(value: Boolean) {
        val flags = getFlags()
        if (value == flags.showCleanNetworkError) return
        preferences.putBooleanPref(KEY_SHOW_CLEAN_NETWORK_ERROR, value)
        flagsState.value = flags.copy(showCleanNetworkError = value)
    }

    override fun setAlwaysShowErrorWhenAddToCoupon(value: Boolean) {
        val flags = getFlags()
        if (value == flags.alwaysShowErrorWhenAddToCoupon) return
        preferences.putBooleanPref(KEY_ALWAYS_SHOW_ERROR_WHEN_ADD_TO_COUPON, value)
        flagsState.value = flags.copy(alwaysShowErrorWhenAddToCoupon = value)
    }

    /**
     * These are the stored key names. Renaming one leaves the old value under the old key, so that
     * flag reads as false.
     */
    private companion object {
        const val KEY_SHOW_CLEAN_NETWORK_ERROR = "flag_showCleanNetworkError"
        const val KEY_SHOW_SPLASH_SCREEN_DEBUG_INFO = "flag_show_splash_screen_debug_info"
        const val KEY_IS_LOG_ENABLED = "flag_isLogEnabled"
        const val KEY_IS_LOG_NETWORK_TRAFFIC_ENABLED = "flag_isLogNetworkTrafficEnabled"
        const val KEY_ALWAYS_SHOW_ERROR_WHEN_ADD_TO_COUPON = "flag_alwaysShowErrorWhenAddToCoupon"
    }
}
