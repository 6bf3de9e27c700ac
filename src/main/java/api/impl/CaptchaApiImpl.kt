/*
 * Fetches a captcha image by sending the svg value in a request body through the base class's
 * token-supplying request wrapper, and returns the response body as a raw byte stream.
 */
package api.impl

import api.CaptchaRetrofitApi
import api.request.CaptchaRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import java.io.InputStream

class CaptchaApiImpl(config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage, private val captchaRetrofitApi: CaptchaRetrofitApi) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * executeRequest provides the token, and the stream is handed back unread, so the caller is
     * the one who consumes it.
     */
    suspend fun getCaptcha(svg: String) : InputStream = executeRequest {  token->
        captchaRetrofitApi.getCaptcha(CaptchaRequest(svg), token).byteStream()
    }
}
