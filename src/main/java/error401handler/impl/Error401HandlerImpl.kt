/*
 * Handles authorization failures by logging the device in again and returning whether the failed
 * request may be repeated. handleAuthError drops non-401 errors and blank ids or tokens. Then,
 * under a mutex, it compares the stored label with the token the request used. Only when they
 * match does getSession ask reLoginApi for a new device session, and any failure there becomes
 * null, which counts as a failed re-login.
 */
package error401handler.impl

import app.devicetoken.DeviceTokenApi
import app.registration.DeviceRegistration
import app.util2.isUnauthorized
import app.util2.requireField
import com.work.networkext.exceptions.NoResponseDataException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.auth.AuthErrorHandler
import network.auth.AuthErrorHandler.AuthListener
import network.auth.AuthErrorHandler.ClientInfo
import network.auth.AuthErrorHandler.Config
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import request.error.RequestFailure
import java.util.UUID

internal class Error401HandlerImpl(
      httpDataStorage: HttpDataStorage,
      private val config: Config,
      private val callback: AuthListener,
      private val provider: ClientInfo,
      private val reLoginApi: DeviceTokenApi,
      ) : ApiRequest(httpDataStorage), AuthErrorHandler {

      private val mutex = Mutex()

      /** The re-login endpoint from the config. */
      override val url: String get() = config.url

      override suspend fun handleAuthError(
            t: Throwable, tag: String, token: String?, withRepeat: Boolean): Boolean {
            // Without repeat, the result is always false; an unauthorized error still triggers
            // onStart.
            if (!withRepeat) {
                  if (t.isUnauthorized()) callback.onStart()
                  return false
            }
            if (!t.isUnauthorized()) return false

            // The getPlatform value serves as the device id; if it is blank, no re-login can be
            // made, so onStart is called.
            val deviceId = provider.getPlatform()
            if (deviceId.isNullOrBlank()) {
                  callback.onStart()
                  return false
            }
            // A blank token returns false without calling onStart, unlike the blank device id
            // case.
            if (token.isNullOrBlank()) return false

            // One re-login at a time; if the token was already replaced meanwhile, the request can simply be repeated
            return mutex.withLock {
                  val actualToken = provider.getLabel()
                  if (actualToken.isNullOrBlank()) return@withLock false
                  // For example, if the request used token A and the stored label is now B, the
                  // function returns true with no new session request.
                  if (actualToken != token) return@withLock true
                  val newToken = getSession(deviceId, RequestFailure(tag, t))
                  if (newToken.isNullOrBlank()) {
                        callback.onStart()
                        return@withLock false
                  }
                  // The new session is handed to onError, and true tells the caller to repeat the
                  // request.
                  callback.onError(newToken)
                  true
            }
      }

      private suspend fun getSession(platform: String, throwable: RequestFailure): String? {
            // A fresh random tag labels the re-login request and its failure report.
            val errorTag = UUID.randomUUID().toString()
            return try {
                  val data = reLoginApi.requestDeviceSession(
                        DeviceRegistration(
                              config.platform,
                              provider.getCount(),
                              platform),
                        errorTag).data ?: throw NoResponseDataException()
                  val session = data.session
                  session.requireField("session")
                  session
            } catch (e: Throwable) {
                  // Any exception, including missing response data or a failed requireField check,
                  // is reported together with the original failure and then becomes null.
                  callback.onStateChanged(RequestFailure(errorTag, e), throwable)
                  null
            }
      }
}
