/*
 * Fetches push tokens from Huawei Mobile Services and Firebase in two background coroutines
 * started at construction, and exposes each token through its own state flow. Each fetch waits a
 * startup delay, checks that its service is available, publishes a non-blank token and sends it
 * through the matching registrar. setPushToken can supply a token from elsewhere, which cancels
 * the automatic fetch for that provider. getPushToken picks the flow that matches the device's
 * mobile service type.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.common.util.isGmsAvailable
import app.common.util.isHuaweiServicesAvailable
import app.common.util.putBooleanPref
import app.contracts.PushTokenStore
import app.push.FirebaseTokenRegistrar
import app.push.HmsTokenRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.welteza.app.BaseApplication
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.PushToken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PushTokenStorage(
    private val application: Application,
    prefs: SharedPreferences,
) : PushTokenStore, CoroutineScope {

    /**
     * SupervisorJob keeps a failure in one fetch coroutine from cancelling the other, and the IO
     * dispatcher keeps the token calls off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private var hmsTokenFlow: MutableStateFlow<PushToken?>
    private var firebaseTokenFlow: MutableStateFlow<PushToken?>

    private var hmsJob: Job? = null
    private var firebaseJob: Job? = null

    init {
        // The flag reads as true only when it is unset, and it is cleared at once, so only the
        // first construction sees true and waits the longer 8 seconds.
        val needWaitServerCheck = when {
            prefs.getBoolean("cs_first_launch_flag", true) -> {
                // first launch
                prefs.putBooleanPref("cs_first_launch_flag", false)
                true
            }
            else -> {
                false
            }
        }

        val delayBeforeRequest = when {
            needWaitServerCheck -> {
                8_000L
            }
            else -> {
                2_000L
            }
        }

        hmsTokenFlow = MutableStateFlow(null)
        // Creating the object starts the token requests immediately; each flow is assigned before
        // its coroutine is launched.
        hmsJob = launch {
            runCatching {
                getHUAWEIToken(delayBeforeRequest)
            }
        }

        firebaseTokenFlow = MutableStateFlow(null)
        firebaseJob = launch {
            runCatching {
                refreshFirebaseToken(delayBeforeRequest)
            }
        }
    }

    /**
     * tokenStateFlow exposes the HMS token and pushTokenFlow the Firebase token; any value written
     * into these flows changes what getPushToken returns.
     */
    override fun tokenStateFlow(): MutableStateFlow<PushToken?> = hmsTokenFlow

    override fun pushTokenFlow(): MutableStateFlow<PushToken?> = firebaseTokenFlow

    override fun setPushToken(token: PushToken) {
        when (token) {
            is PushToken.HMS -> {
                // A token set from outside replaces the automatic fetch for that provider, whose
                // job is cancelled and forgotten.
                hmsJob?.cancel()
                hmsJob = null
                hmsTokenFlow.value = token
            }
            is PushToken.Firebase -> {
                firebaseJob?.cancel()
                firebaseJob = null
                firebaseTokenFlow.value = token
            }
        }
    }

    override fun getPushToken(): PushToken? {
        return when (BaseApplication.mobileServiceType) {
            MobileServiceType.GooglePlayServices -> firebaseTokenFlow.value
            MobileServiceType.HuaweiMobileServices -> hmsTokenFlow.value
            MobileServiceType.Nothing -> null
        }
    }

    internal suspend fun getHUAWEIToken(delayBeforeRequest: Long) {
        try {
            delay(delayBeforeRequest)

            // check hms
            if (!application.isHuaweiServicesAvailable()) {
                return
            }

            // get from hms
            val appId = AGConnectOptionsBuilder().build(application).getString("client/app_id")
            val token = HmsInstanceId.getInstance(application).getToken(appId, "HCM")
            if (!token.isNullOrBlank()) {

                // set
                hmsTokenFlow.value = PushToken.HMS(token = token)

                // send
                HmsTokenRegistrar.sendHmsToken(
                    who = "PushTokenStorage",
                    token = token,
                    application = application
                )
            }
        } catch (e: Throwable) {
            // Errors from the token call or the registrar are only printed, so the flow keeps its
            // previous value.
            e.printStackTrace()
        }
    }

    private suspend fun refreshFirebaseToken(delayBeforeRequest: Long) {
        try {
            delay(delayBeforeRequest)

            // check gms
            if (!application.isGmsAvailable()) {
                return
            }

            // get from firebase
            val token = suspendCoroutine<String?> { cont ->
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener {
                        cont.resume(it)
                    }.addOnFailureListener {
                        cont.resumeWithException(it)
                    }.addOnCanceledListener {
                        cont.resumeWithException(CancellationException())
                    }
            }
            // A null or blank token is neither published nor sent.
            if (!token.isNullOrBlank()) {

                // set
                firebaseTokenFlow.value = PushToken.Firebase(token = token)

                // send
                FirebaseTokenRegistrar.sendFirebaseToken(
                    who = "PushTokenStorage",
                    token = token,
                    application = application
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
