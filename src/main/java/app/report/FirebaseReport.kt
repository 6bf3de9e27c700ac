/*
 * Forwards user data and analytics events to Firebase Analytics and Crashlytics, and keeps their
 * user properties and custom keys up to date. On construction it records the session id, hashes
 * the installed package's first signing certificate into a user property, and then starts
 * collecting two flows on its own IO scope: setting properties and the main API URL. onUserLoaded
 * sets the user id, technical info and currency, and onEvent logs each event by name with its
 * bundle. Setting-property writes go through one mutex, and any failure is logged rather than
 * thrown.
 */
package app.report

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_SIGNATURES
import app.actions.ApiUrlsHolder
import app.actions.Logger
import app.analytics.events.AnalyticsEvent
import app.callbacks3.UserEventListener
import app.contracts.SessionStorage
import app.coroutines.ContextFactory
import app.domain.auth.ScopeProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welteza.app.model.SettingProperty
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.toTechnicalInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.internal.and
import java.security.MessageDigest

class FirebaseReport(
    private val logger: Logger,
    application: Application,
    commonStorage: SessionStorage,
    userPropertiesRepository: ScopeProvider
) : UserEventListener, CoroutineScope {

    /**
     * This scope runs both launchIn collections started in init, so they keep collecting for as
     * long as this context is active.
     */
    override val coroutineContext = ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    private val mutex = Mutex()
    private val analytics = FirebaseAnalytics.getInstance(application)
    private val crashlytics = FirebaseCrashlytics.getInstance()

    init {
        // The install key gets the session id, or the empty value that getSessionIdOrEmpty
        // returns.
        crashlytics.setCustomKey(KEY_INSTALL_ID, commonStorage.getSessionIdOrEmpty())

        //подписывание приложения
        val signatureStr = try {
            val info: PackageInfo = application.packageManager
                .getPackageInfo("com.welteza.app.kz", GET_SIGNATURES)
            // Each signature becomes a colon-separated lowercase-hex string of its SHA digest. For
            // example, the bytes 0x0A and 0xFF give "0a:ff".
            val signatures = info.signatures.map {
                val md = MessageDigest.getInstance("SHA")
                md.update(it.toByteArray())
                val sb = StringBuilder()
                val digest = md.digest()
                for (i in digest.indices) {
                    if (i != 0) sb.append(":")
                    // Masking with 0xFF maps a signed byte into 0..255, so -1 prints as "ff" and
                    // not as a sign-extended "ffffffff".
                    val appendString = Integer.toHexString(digest[i] and 0xFF)
                    // Pads single hex digits, so 0x0A becomes "0a" and each byte always takes two
                    // characters.
                    if (appendString.length == 1) sb.append("0")
                    sb.append(appendString)
                }
                sb.toString()
            }

            // Only the first signature is used. Lowercasing and removing the colons turns "0a:ff"
            // into "0aff".
            val sha = signatures.getOrNull(0)?.lowercase()?.replace(":", "")

            if (sha != null) {
                // The hex string is stored reversed, so "0aff" becomes "ffa0".
                StringBuilder(sha).reverse().toString()
            } else {
                "5172db5a45c3e677c787cd1424ec22c74683834b0"
            }
        } catch (e: Throwable) {
            "5172db5a45c3e677c787cd1424ec22c74683834b1"
        }
        // This property is set once per instance. A missing signature and a thrown error each
        // produce their own fixed value.
        analytics.setUserProperty(KEY_APP_INFO, signatureStr)


        // Every emitted setting property is forwarded to setSettingModel, one at a time.
        userPropertiesRepository.scope
            .onEach { setSettingModel(it) }
            .launchIn(this)
        // Null URLs are skipped, so the Crashlytics key keeps the last non-null URL.
        ApiUrlsHolder.apiUrlsFlow
            .map { it.mainApiUrl.value }
            .onEach { mainApiUrl ->
                if (mainApiUrl != null) {
                    logger.logWithTag("set api url = $mainApiUrl", FIREBASE_DEBUG_TAG)
                    crashlytics.setCustomKey(KEY_API_URL, mainApiUrl)
                }
            }
            .launchIn(this)
    }

    override fun onUserLoaded(user: User) {
        // The same user id goes to both Analytics and Crashlytics, so their reports can be
        // matched.
        analytics.setUserId(user.info.userId)
        crashlytics.setUserId(user.info.userId)

        crashlytics.setCustomKey(
            KEY_ADDITIONAL_TECH_INFO, user.toTechnicalInformation()
        )
        analytics.setUserProperty(KEY_CURRENCY, user.betCurrency.code)
    }

    override fun onEvent(event: AnalyticsEvent) {
        analytics.logEvent(event.name, event.toBundle())
    }

    override fun onClosed() {}

    private suspend fun setSettingModel(settingModel: SettingProperty) {
        // The runCatching call catches any exception from the locked block. The exception is then
        // logged and does not reach the collecting onEach, so the flow keeps going.
        runCatching {
            mutex.withLock {
                logger.logWithTag("send user properties ${settingModel.key} = ${settingModel.value}", FIREBASE_DEBUG_TAG)
                analytics.setUserProperty(settingModel.key, settingModel.value)
            }
        }.onFailure { logger.logWithTag(it, FIREBASE_DEBUG_TAG) }
    }

    companion object {
        private const val FIREBASE_DEBUG_TAG = "FIREBASE_DEBUG_TAG"
        private const val KEY_API_URL = "api_url"
        private const val KEY_ADDITIONAL_TECH_INFO = "additional_tech_info"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_INSTALL_ID = "install_id"
        private const val KEY_APP_INFO = "app_info"
    }
}
