/*
 * Carries a single token to the server, sent under the JSON key capcha_token.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CaptchaRequest(
    @SerializedName("capcha_token") private val captchaToken: String
)
