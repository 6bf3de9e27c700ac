/*
 * Keeps a promo code tied to this device and binds it to a login once a matching code is known.
 * loadPromoCodeIfNeed checks stored state, fetches the code by device UUID on the IO dispatcher,
 * and writes the outcome to faPromoCodeStorage. put and mirror read the code back through
 * getStoredPromoCode. faPromoCodeStorage is the shared state: it holds per-login codes, the device
 * code, a counter, and a timestamp that throttles fetches after a 404.
 */
package app.repository.impl

import app.contracts.KeyValueStore
import app.domain.auth.KeyValueWriter
import app.domain.auth.StringTransformer
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.DeviceUUIDHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * The counter must exceed this value before loading is refused: a counter of 5 still allows a
 * fetch, but 6 does not.
 */
private const val NOT_FOUND_RESPONSE_FREQUENCY_IN_MONTH = 5

// 30 days
private const val MILLISECONDS_PER_MONTH = 2592000000L

class FAPromoCodeRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val deviceUUIDHolder: DeviceUUIDHolder,
    private val faPromoCodeStorage: KeyValueStore
) : KeyValueWriter, StringTransformer, CoroutineScope {

    /**
     * Every launch from this repository runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Binds promoCode to login only the first time, and only when it equals the code already
     * stored for the device. A null code, an existing binding or a mismatch leaves storage
     * unchanged.
     */
    override fun put(login: String, promoCode: String?) {
        if (promoCode == null) return

        // if PromoCode already bound
        faPromoCodeStorage.getStringValue(login)?.let {
            return
        }

        // if remote and actual PromoCode equal
        getStoredPromoCode()?.let {
            if (it == promoCode) {
                faPromoCodeStorage.putValue(login, promoCode)
            }
        }
    }

    /**
     * Exceptions thrown here propagate to the runCatching in loadPromoCodeIfNeed.
     */
    private suspend fun fetchPromoCode(): String? {
        return apiScope.getNetworkClient().run {
            load().logger.getPromoCodeByDeviceId(
                deviceUUIDHolder.deviceUUID
            )
        }
    }

    /**
     * Starts a background fetch only when isAllowedToLoad passes, and returns immediately either
     * way.
     */
    fun loadPromoCodeIfNeed() {
        fun isAllowedToLoad(): Boolean {
            // if PromoCode already exist
            getStoredPromoCode()?.let {
                return false
            }

            // if user singed in
            if (userRepository.isLoggedIn()) {
                return false
            }

            // if so often
            if (faPromoCodeStorage.getCounter() > NOT_FOUND_RESPONSE_FREQUENCY_IN_MONTH) {
                return false
            }

            // A 404 at time T blocks loading until T + 2,592,000,000 ms. After that the counter is
            // reset and loading proceeds. With no timestamp this check is skipped.
            faPromoCodeStorage.getTimestamp()?.let {
                val now = System.currentTimeMillis()

                if (now > it.plus(MILLISECONDS_PER_MONTH)) {
                    faPromoCodeStorage.resetCounter()
                } else {
                    return false
                }
            }

            return true
        }

        if (isAllowedToLoad()) {
            launch {
                runCatching {
                    fetchPromoCode()
                }.onSuccess {
                    if (it == null) {
                        faPromoCodeStorage.clearValues()
                    } else {
                        faPromoCodeStorage.removeValue(it)
                    }
                }.onFailure {
                    // A cancellation with no cause ends the coroutine without touching storage. A
                    // cancellation that wraps a cause is handled as that cause.
                    val throwable = when (it) {
                        is CancellationException -> it.cause ?: return@launch
                        else -> it
                    }

                    // Every remaining failure clears stored values. Only an HTTP 404 also records
                    // the time, which starts the wait checked in isAllowedToLoad.
                    faPromoCodeStorage.clearValues()

                    val code404 = (throwable as? HttpException)?.code() == 404

                    if (code404) {
                        faPromoCodeStorage.setTimestamp(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /** The promo code the user typed, or else the one found for this device. */
    override fun mirror(value: String?): String? = value?.takeIf { it.isNotBlank() } ?: getStoredPromoCode()

    /**
     * This is the same stored code that put compares against and that isAllowedToLoad treats as
     * already loaded.
     */
    fun getStoredPromoCode(): String? {
        return faPromoCodeStorage.getRefreshToken()
    }
}
