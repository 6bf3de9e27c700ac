/*
 * Registers a new account through makeRequestNotAuth and returns the session id from the response.
 * The request combines the caller's fields with the provided platform and language id. A
 * BaseNetworkException with code 404 is rethrown as IncorrectPromoCodeException, keeping its code,
 * message, data, code string and extra. Any other error propagates unchanged.
 */
package api.impl

import api.RegisterResponse
import api.RegistrationApi
import api.request.RegistrationRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.util2.requireField
import app.utils.math.requireValue
import com.work.api.exception.IncorrectPromoCodeException
import com.work.networkext.exceptions.BaseNetworkException
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class RegistrationApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    private val registrationRetrofitApi: RegistrationApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun register(
        tag: String,
        email: String?,
        phone: String,
        password: String,
        referralCode: String?,
        answer: String
    ): String {
        try {
            // The builder lambda ignores the session argument it receives, because
            // RegistrationRequest takes no session field.
            return makeRequestNotAuth({
                RegistrationRequest(
                    tag,
                    email,
                    phone,
                    password,
                    providedPlatform,
                    referralCode,
                    answer,
                    providedLangId
                )
            }) { r, s ->
                val response = registrationRetrofitApi.registerByCode(r, s)
                // Both the response value and its session go through require helpers before being
                // returned, and the session check is labelled "user_ssid".
                val value: RegisterResponse = response.requireValue()
                val session = value.session.requireField("user_ssid")
                session
            }
        } catch (e: BaseNetworkException) {
            // A 404 from registration is reported as a rejected promo code.
            if (e.code == 404) {
                throw IncorrectPromoCodeException(e.code, e.msg, e.data, e.codeString, e.extra)
            }
            throw e
        }
    }

}
