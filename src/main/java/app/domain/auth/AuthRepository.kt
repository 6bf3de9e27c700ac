/*
 * Declares phone-code sign-in. The SendCodeResponse returned by sendCode, or the nullable one from
 * sendPushCode, is passed back into checkCode with the typed code and post-login parameters to
 * produce a User.
 */
package app.domain.auth

import com.welteza.app.model.Captcha
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.User

interface AuthRepository {
    suspend fun sendCode(phone: String, source: SendCodeSource, captcha: Captcha?): SendCodeResponse
    suspend fun sendPushCode(request: PushCodeRequest): SendCodeResponse?
    suspend fun checkCode(code: String, postLoginParams: PostLoginParams, response: SendCodeResponse): User

    /**
     * Delegates to checkCode, so an implementation overriding only checkCode changes both paths.
     */
    suspend fun loginBySmsCode(code: String, postLoginParams: PostLoginParams, response: SendCodeResponse): User =
        checkCode(code, postLoginParams, response)
}
