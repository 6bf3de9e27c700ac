/*
 * Registers a device push token for a login and currency with two backends, or clears it by
 * sending "0" in place of the token. The public sendToken waits for the stored token through a
 * callback and turns blank phone and email into null. The private sendToken then encrypts them and
 * starts two independent IO coroutines: one stores the user on the push API, the other sets the
 * token on the user API. Each outcome is only logged, and nothing is returned or retried.
 */
package com.welteza.app.repository.impl

import android.os.Build
import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.PushApiProvider
import com.welteza.app.repository.TokenSender
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.util.getNullIfBlank
import com.welteza.app.util.ptl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TokenSenderImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val fcmTokenStorage: FcmTokenStorage,
    private val pushApiProvider: PushApiProvider,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
) : TokenSender, CoroutineScope {

    /**
     * The getter builds a new Job on every access, so each launch gets its own parent and the two
     * requests share no cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    override fun sendToken(login: String, currencyId: Int, phone: String, email: String) {
        // A null token from storage is sent as "0", the same value clearToken uses.
        fcmTokenStorage.getFcmTokenLazy { fcm ->
            sendToken(login, currencyId, fcm ?: "0", phone.getNullIfBlank(), email.getNullIfBlank())
        }
    }

    /**
     * Does nothing unless both login and currencyId are known, and then sends "0" as the token
     * with no phone or email.
     */
    override fun clearToken(login: String?, currencyId: Int?) {
        if (login != null && currencyId != null) {
            sendToken(login, currencyId, "0", null, null)
        }
    }

    private fun sendToken(login: String, currencyId: Int, fcm: String, phone: String?, email: String?) {
        // Without a platform, neither request is sent.
        val platform = olimpAppEnvironment.getPlatform() ?: return

        // Encryption runs on the calling thread before either coroutine starts. Only the
        // push-store request uses these values; the user-API call sends no phone or email.
        val securedPhone = AndroidAlgorithms.encryptRC4(phone, Key)
        val securedEmail = AndroidAlgorithms.encryptRC4(email, Key)

        launch {
            // runCatching keeps a network or provider failure inside the coroutine, so it only
            // reaches the log.
            runCatching {
                val pushApi = pushApiProvider.providerPushApi()
                pushApi.storeUser(
                    platform = platform,
                    langId = olimpAppEnvironment.getLanguageId(),
                    fcmToken = fcm,
                    bundleId = PackName,
                    login = login,
                    currencyId = currencyId,
                    phone = securedPhone,
                    email = securedEmail
                )
            }.onSuccess {
                ptl("TokenSenderImpl.sendToken() to store success")
            }.onFailure {
                ptl("TokenSenderImpl.sendToken() to store failed", it)
            }
        }

        // Runs at the same time as the store request, with no ordering between the two.
        launch {
            runCatching {
                val userApi = networkScopeV1Provider.provideNetworkScopeV1().userApi

                userApi.setToken(
                    token = fcm,
                    login = login,
                    bundleId = PackName,
                    osVersion = Build.VERSION.RELEASE,
                    appVersion = "2.13",
                    phoneManufacturer = Build.MANUFACTURER,
                    phoneModel = Build.MODEL
                )
            }.onSuccess {
                ptl("TokenSenderImpl.sendToken() to API success")
            }.onFailure {
                ptl("TokenSenderImpl.sendToken() to API failed", it)
            }
        }
    }

    companion object {
        private const val Key = "RC4_KEY_PLACEHOLDER"
        private const val PackName = "com.welteza.app.kz"
    }
}
