/*
 * Declares get and set pairs for day, week, session and error counts and a timestamp, plus a
 * mutable flow and a setter for the last event with its direction.
 */
package app.contracts

import com.welteza.app.model.LocalFavouritePayment
import kotlinx.coroutines.flow.MutableStateFlow
import com.welteza.app.model.PaymentDirection

interface AppCounterStore {
    fun launchCountFlow(): MutableStateFlow<LocalFavouritePayment>
    fun getLaunchCount(): Int
    /**
     * The launch count can only be read or reset; no setter or increment is declared for it.
     */
    fun resetLaunchCount()
    fun getDayCount(): Int
    fun setDayCount(count: Int)
    fun getWeekCount(): Int
    fun setWeekCount(count: Int)
    fun getSessionCount(): Int
    /**
     * The session count has both an increment and an absolute setter.
     */
    fun incrementSessionCount()
    fun setSessionCount(count: Int)
    fun getLastTimestamp(): Long
    fun setLastTimestamp(time: Long)
    fun getErrorCount(): Int
    fun setErrorCount(count: Int)
    fun setLastEvent(lastEvent: String, direction: PaymentDirection)
}
