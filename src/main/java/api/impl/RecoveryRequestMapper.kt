/*
 * Builds a PhoneCaptchaRequest from the constructor values and the recovery API's client fields; a
 * null lang becomes an empty captchaCode, and the string argument is unused.
 */
package api.impl

import api.request.PhoneCaptchaRequest

class RecoveryRequestMapper(
    private val id: String,
    private val api: RecoveryApiImpl,
    private val token: String,
    private val lang: String?
) : (String) -> PhoneCaptchaRequest {

    override fun invoke(p1: String): PhoneCaptchaRequest =
        PhoneCaptchaRequest(
            data = id,
            platform = api.clientToken,
            langId = api.retryLimit,
            captchaCode = lang.orEmpty(),
            captchaToken = this.token
        )
}
