/*
 * Captcha token request, serialized under capcha_token; it extends no base request class.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class CaptchaRequest(
    @SerializedName("capcha_token") val captchaToken: String
) {
}
