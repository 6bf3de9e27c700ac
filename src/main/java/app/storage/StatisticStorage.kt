/*
 * Keeps app counters and last-selected values as ints and a long in SharedPreferences, plus the
 * favourite deposit and withdrawal payment, each stored as an id;count string. The payment pair is
 * loaded into a MutableStateFlow at construction and kept in step by setLastEvent, which runs in a
 * background coroutine on this class's own scope. Those updates are serialised by a mutex; each
 * one reloads from preferences, saves, then publishes. The other accessors read and write
 * preferences directly on the calling thread.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.coroutines.ContextFactory
import app.actions.Logger
import app.contracts.AppCounterStore
import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.LocalFavouritePayment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class StatisticStorage(
    private val logger: Logger,
    private val preferences: SharedPreferences,
) : AppCounterStore, CoroutineScope {

    /**
     * Coroutines started by setLastEvent run in this context on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = ContextFactory.defaultContext(Dispatchers.IO)

    /**
     * Guards the load-modify-save in setLastEvent so two events for the same id cannot both read
     * count 2 and both store 3.
     */
    private val mutex = Mutex()

    /**
     * Seeded synchronously from preferences, so constructing this class reads storage on the
     * constructing thread.
     */
    private val paymentState = MutableStateFlow(loadPayments())
    private val paymentFlow = paymentState

    override fun incrementSessionCount() {
        // Starts from 0 when unset, so the first call stores 1.
        val ssCount = preferences.getInt(sessionCountKey, 0)
        preferences.edit {
            putInt(sessionCountKey, ssCount + 1)
        }
    }

    override fun launchCountFlow(): MutableStateFlow<LocalFavouritePayment> = paymentFlow

    override fun getLaunchCount(): Int = preferences.getInt(liveMatchesCountKey, 0)

    /**
     * Returns -1 until a value has been stored; the setter stores its argument unchanged.
     */
    override fun getErrorCount(): Int = preferences.getInt(errorCountKey, -1)
    override fun setErrorCount(sportId: Int) {
        preferences.edit {
            putInt(errorCountKey, sportId)
        }
    }

    override fun getSessionCount(): Int = preferences.getInt(sessionCountKey, 0)
    override fun setSessionCount(count: Int) {
        preferences.edit {
            putInt(sessionCountKey, count)
        }
    }

    /**
     * Returns -20199 until a value has been stored.
     */
    override fun getDayCount(): Int = preferences.getInt(dayCountKey, -20199)
    override fun setDayCount(sportId: Int) {
        preferences.edit {
            putInt(dayCountKey, sportId)
        }
    }

    override fun getWeekCount(): Int = preferences.getInt(weekCountKey, -1)
    override fun setWeekCount(sportId: Int) {
        preferences.edit {
            putInt(weekCountKey, sportId)
        }
    }

    /**
     * Long.MAX_VALUE is returned until a timestamp is stored.
     */
    override fun getLastTimestamp(): Long = preferences.getLong(lastTimestampKey, Long.MAX_VALUE)
    override fun setLastTimestamp(longValue: Long) {
        preferences.edit {
            putLong(lastTimestampKey, longValue)
        }
    }

    private fun loadPayments(): LocalFavouritePayment {
        // Each direction must be stored as exactly id;count: null, blank, a different number of
        // parts or a non-integer count all give null, so p7;3 parses while p7;3;x and p7; do not.
        fun String?.toPayment(): LocalFavouritePayment.Payment? {
            return if (this == null) {
                return null
            } else if (isBlank()) {
                null
            } else {
                val parts = split(";")
                if(parts.size == 2) {
                    // the blank check is made on the whole stored value, which is known to be non-blank here
                    val id = parts[0].let {
                        if(this.isBlank()) {
                            null
                        } else {
                            it
                        }
                    }

                    val count = parts[1].toIntOrNull()
                    if(id == null || count == null) {
                        null
                    } else {
                        LocalFavouritePayment.Payment(id = id, count = count)
                    }
                } else {
                    null
                }
            }
        }

        return LocalFavouritePayment(
            depositPayment = preferences.getString(localFavouriteDepositPaymentKey, null).toPayment(),
            withdrawalPayment = preferences.getString(localFavouriteWithdrawalPaymentKey, null).toPayment(),
        )
    }

    private fun savePayment(ts: LocalFavouritePayment) {
        preferences.edit {
            // A null payment is written as a null string, which SharedPreferences treats as
            // removing the key.
            putString(localFavouriteDepositPaymentKey, ts.depositPayment?.let { "${it.id};${it.count}" })
            putString(localFavouriteWithdrawalPaymentKey, ts.withdrawalPayment?.let { "${it.id};${it.count}" })
        }
    }

    /**
     * Adds one to the value getLaunchCount reads, starting from 0 when unset.
     */
    override fun resetLaunchCount() {
        val lmCount = preferences.getInt(liveMatchesCountKey, 0)
        preferences.edit {
            putInt(liveMatchesCountKey, lmCount + 1)
        }
    }

    /**
     * Returns at once, and the change lands at least 500 ms later. Per direction only one id is
     * remembered: a repeat of it raises the count and any other id replaces it with count 1, so
     * p1;2 then p1 gives p1;3, then p2 gives p2;1.
     */
    override fun setLastEvent(paymentId: String, paymentDirection: PaymentDirection) {
        launch {
            mutex.withLock {
                try {
                    // The delay is taken while holding the lock, so queued calls are applied one
                    // after another, each at least 500 ms after the previous one.
                    delay(500)
                    // Rebuilds from stored data rather than from paymentState, so the result
                    // reflects what preferences hold.
                    val loadedPayment = loadPayments()

                    val newPayment = when (paymentDirection) {
                        PaymentDirection.DEPOSIT -> {
                            loadedPayment.copy(
                                depositPayment = loadedPayment.depositPayment.let {
                                    if (it == null) {
                                        val localFavouritePayment = LocalFavouritePayment.Payment(
                                            id = paymentId,
                                            count = 1,
                                        )
                                        localFavouritePayment
                                    } else if (it.id == paymentId) {
                                        it.copy(count = it.count + 1)
                                    } else {
                                        val localFavouritePayment = LocalFavouritePayment.Payment(
                                            id = paymentId,
                                            count = 1,
                                        )
                                        localFavouritePayment
                                    }
                                }
                            )
                        }
                        PaymentDirection.WITHDRAWAL -> {
                            loadedPayment.copy(
                                withdrawalPayment = loadedPayment.withdrawalPayment.let {
                                    if (it == null) {
                                        val localFavouritePayment = LocalFavouritePayment.Payment(
                                            id = paymentId,
                                            count = 1,
                                        )
                                        localFavouritePayment
                                    } else if (it.id == paymentId) {
                                        it.copy(count = it.count + 1)
                                    } else {
                                        val localFavouritePayment = LocalFavouritePayment.Payment(
                                            id = paymentId,
                                            count = 1,
                                        )
                                        localFavouritePayment
                                    }
                                }
                            )
                        }
                    }

                    // Saving before publishing means collectors that react to the new value
                    // already find it in preferences.
                    savePayment(newPayment)
                    paymentState.value = newPayment
                } catch (t: Throwable) {
                    logger.logValue(t)
                }
            }
        }
    }

    /**
     * Several key strings differ from the accessor names; renaming any of them loses values
     * already stored under the old string.
     */
    private companion object {
        const val sessionCountKey = "stakes_count_key"
        const val liveMatchesCountKey = "live_Matches_count_key"
        const val errorCountKey = "stat_last_selected_results_sport_id_key"
        const val dayCountKey = "stat_last_selected_favourite_matches_sport_id_key"
        const val weekCountKey = "stat_last_selected_live_sport_id_key"
        const val lastTimestampKey = "review_date_key"
        const val localFavouriteDepositPaymentKey = "local_favourite_deposit_payment_id"
        const val localFavouriteWithdrawalPaymentKey = "local_favourite_withdrawal_payment_id"
    }
}
