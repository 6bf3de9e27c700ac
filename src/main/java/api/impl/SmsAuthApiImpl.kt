/*
 * Runs two unauthenticated SMS calls over AuthApi. sendCode asks for a code and returns the
 * reply's message id. checkCode submits a message id with the typed code to obtain a session
 * string. Both build their request inside the first lambda given to makeRequestNotAuth and do the
 * call in the second. Both also replace chosen BaseNetworkException codes with more specific
 * exceptions.
 */
package api.impl

import network.auth.AuthErrorHandler
import com.welteza.app.model.exception.CaptchaException
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import com.work.networkext.exceptions.BaseNetworkException
import app.api2.ApiV1Config
import app.api2.Labeled
import api.AuthApi
import api.request.CodePhoneRequest
import api.request.PhoneRegistrationRequest
import network.storage.HttpDataStorage
import app.utils.math.requireValue
import app.util2.requireField

class SmsAuthApiImpl(
    config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage,
    val smsAuthRetrofitApi: AuthApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * sessionCode is sent as messageId. The session from authorizeByCode must be present or
     * requireField fails. A 403 becomes IncorrectCodeException and a 404 becomes
     * UserNotFoundException, each copying code, data, codeString, msg and extra. Other codes
     * rethrow the original exception, and errors that are not BaseNetworkException pass through
     * uncaught.
     */
    internal suspend fun checkCode(phone: String, sessionCode: String, code: String): String {
        try {
            return makeRequestNotAuth({
                CodePhoneRequest(
                    platform = clientToken,
                    langId = retryLimit,
                    phone = phone,
                    code = code,
                    messageId = sessionCode
                )
            }, { request, token ->
                val session = smsAuthRetrofitApi.authorizeByCode(request, token)
                    .requireValue()
                    .session
                requireField(session, "session")
            })
        } catch (e: BaseNetworkException) {
            throw when (e.code) {
                403 -> IncorrectCodeException(
                    code = e.code, data = e.data, codeString = e.codeString, msg = e.msg, extra = e.extra
                )
                404 -> UserNotFoundException(
                    code = e.code, data = e.data, codeString = e.codeString, msg = e.msg, extra = e.extra
                )
                else -> e
            }
        }
    }

    /**
     * The fourth request argument is always null. The device header from config goes with the call
     * as a separate argument. The return type is inferred from makeRequestNotAuth and comes out as
     * the required message id.
     */
    internal suspend fun sendCode(phone: String, sessionCode: String?, code: String?, captchaToken: String?) =
        try {
            makeRequestNotAuth({
                PhoneRegistrationRequest(
                    phone,
                    sessionCode,
                    clientToken,
                    null,
                    retryLimit,
                    code,
                    captchaToken
                )
            }, { request, token ->
                // The reply's message id is what checkCode later needs
                requireField(smsAuthRetrofitApi.sendCode(request, token, config.xDeviceHeader).requireValue().messageId, "message_id")
            })
        } catch (e: BaseNetworkException) {
            // A 424 is rethrown as a bare CaptchaException, which carries none of the original
            // error's fields.
            if (e.code == 424) {
                throw object : CaptchaException(null, "") {}
            }
            throw e
        }
}
