/*
 * Runs phone login in two steps: sendCode or sendPushCode asks the backend to deliver a code and
 * returns a SendCodeResponse with the request and the returned message id. checkCode then takes
 * that response and the code the user typed, verifies them, and passes the result to
 * loginWithCode, which loads credentials and hands them to the post-login updater.
 */
package app.repository.impl

import app.actions.PostLoginUpdater
import app.domain.auth.AuthRepository
import app.leaderboard.contract.CredentialStore
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Captcha
import com.welteza.app.model.LastLogin
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.User
import com.welteza.app.model.exception.AwaitCaptchaException
import com.welteza.app.model.exception.CaptchaException

class AuthRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val loginApiWrapper: CredentialStore,
    private val postLoginHandler: PostLoginUpdater
) : AuthRepository {

    override suspend fun sendCode(phone: String, source: SendCodeSource, captcha: Captcha?): SendCodeResponse {
        try {
            // Splits the captcha into three nullable slots: a Google captcha fills only the first,
            // a Huawei captcha fills the last two, and no captcha leaves all three null.
            val (googleCaptchaToken, huaweiCaptchaAppId, huaweiCaptchaToken) = when(captcha) {
                is Captcha.GoogleCaptcha -> Triple(captcha.token, null, null)
                is Captcha.HuaweiCaptcha -> Triple(null, captcha.appId, captcha.token)
                null -> Triple(null, null, null)
            }
            // Keeps the captcha, phone and source so the response can be traced back to its
            // request; checkCode later reads the phone from here.
            val sendCodeRequest = SendCodeRequest.Sms(
                captcha = captcha,
                phone = phone,
                source = source
            )
            // The Huawei app id goes in sessionCode, the Google token in code and the Huawei token
            // in captchaToken, so the slots that don't belong to the given captcha stay null.
            val messageId = apiScope.getCacheStore().load().getScheduler().sendCode(
                phone = phone,
                sessionCode = huaweiCaptchaAppId,
                code = googleCaptchaToken,
                captchaToken = huaweiCaptchaToken,
            )
            return SendCodeResponse(
                request = sendCodeRequest,
                messageId = messageId
            )
        } catch (e: CaptchaException) {
            // Only a CaptchaException is converted, and it carries the source so the caller can
            // repeat the same flow after a captcha; other exceptions propagate unchanged.
            throw AwaitCaptchaException(source)
        }
    }

    // Any failure while requesting the push code yields null
    override suspend fun sendPushCode(request: PushCodeRequest): SendCodeResponse? {
        return runCatching {
            val sendCodeRequest = SendCodeRequest.Push(
                phone = request.phone
            )
            val messageId = apiScope.getNetworkClient().load().sessionInfo.sendPush(
                token = request.login,
                deviceId = request.phone
            )
            SendCodeResponse(
                request = sendCodeRequest,
                messageId = messageId
            )
        }.getOrNull()
    }

    override suspend fun checkCode(
        code: String,
        postLoginParams: PostLoginParams,
        response : SendCodeResponse
    ): User {
        // The session code is the message id from the earlier send for this phone, and the value
        // returned here, not the typed code, is what loginWithCode receives.
        val messageId = apiScope.getCacheStore().load().getScheduler().checkCode(
            phone = response.request.phone,
            sessionCode = response.messageId,
            code = code,
        )
        return loginWithCode(
            code = messageId,
            postLoginParams = postLoginParams
        )
    }

    suspend fun loginWithCode(
        code: String,
        postLoginParams: PostLoginParams
    ): User {
        // Credentials load before the user update, and the login is recorded as WITH_SMS whichever
        // send path produced the code.
        val network = loginApiWrapper.loadCredential(code)
        return postLoginHandler.updateUser(
            LastLogin.Type.WITH_SMS,
            network,
            postLoginParams
        )
    }
}
