/*
 * Logs a user in with either a saved session or a login and password, using the base class's
 * unauthenticated request helper. Each path builds a request with the client token and retry
 * limit, checks the reply for errors, and maps it to a user profile. Along the way it keeps any
 * text notice and rejects a blocked user. The profile then drives a second unauthenticated request
 * whose result becomes the balance, stamped with the current time and returned with the notice and
 * profile.
 */
package api.impl

import api.LoginRetrofitApi
import api.request.LoginRequest
import api.request.SessionPlatformLangBeta
import app.api2.ApiV1Config
import app.api2.Labeled
import app.drive.Balance
import app.drive.LoginResult
import app.drive.UserInfo
import app.mapping.buildProfile
import app.utils.math.requireValue
import com.work.networkext.exceptions.UserBlockedException
import kotlinx.coroutines.delay
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import java.math.BigDecimal
import java.util.Locale

class LoginApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    private val loginRetrofitApi: LoginRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /** The Retrofit interface under the name the request helpers use. */
    val loginApi: LoginRetrofitApi get() = loginRetrofitApi

    /**
     * Waits 100 ms, then fetches the balance for the given user. The text argument is the notice
     * to pass on, or null.
     */
    suspend fun buildLoginResult(text: String?, userInfo: UserInfo): LoginResult {

        delay(100)
        // Both the request builder and its continuation get this API and the user, so the balance
        // call uses the same client settings as the login.
        val balance = makeRequestNotAuth(LoginRequestFunction(userInfo, this), ContinueLoginBalanceContinuation(this, userInfo))
        return LoginResult(
            Balance(
                balance,
                System.currentTimeMillis()
            ), text, userInfo
        )
    }

    suspend fun login(session: String): LoginResult {
        // Set inside the continuation below, so it holds the text notice only once the request has
        // returned.
        var info: String? = null
        val userInfo = makeRequestNotAuth(
            { SessionPlatformLangBeta(session, clientToken, retryLimit) },
            { request, token ->
                val response = loginRetrofitApi.sessionLogin(request, token).also(::checkErrorResponse).requireValue()
                val text = response.info?.message
                val type = response.info?.type?.lowercase(Locale.ROOT)
                // A "block" notice rejects the login, a "text" notice is passed on with the result
                if (type == "block") {
                    throw UserBlockedException(text ?: "unknown")
                }
                if (type == "text") {
                    info = text
                }
                // The profile returned here becomes userInfo for the balance request.
                response.buildProfile(config.emailSuffix)
            })
        return buildLoginResult(info, userInfo)
    }

    suspend fun login(login: String, password: String): LoginResult {
        var info: String? = null
        // Same flow as the session login, but the request carries the login and password instead
        // of a session.
        val userInfo = makeRequestNotAuth(
            { LoginRequest(password, clientToken, login, retryLimit) },
            { request, token ->
                // The reply's error is read before its value, which a refusal leaves empty.
                val response = loginRetrofitApi.login(request, token).also(::checkErrorResponse).requireValue()
                val text = response.info?.message
                val type = response.info?.type?.lowercase(Locale.ROOT)
                // A "block" notice rejects the login, a "text" notice is passed on with the result
                if (type == "block") {
                    throw UserBlockedException(text ?: "unknown")
                }
                if (type == "text") {
                    info = text
                }
                response.buildProfile(config.emailSuffix)
            })
        return buildLoginResult(info, userInfo)
    }
}
