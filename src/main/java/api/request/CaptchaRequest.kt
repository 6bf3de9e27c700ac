package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key reads "capcha_token", spelled differently from the property name.
 */
class CaptchaRequest(
    @b_2("capcha_token") private val captchaToken: String
)
