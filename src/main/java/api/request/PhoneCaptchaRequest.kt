package api.request

import com.google.gson.annotations.SerializedName as ApiField

class PhoneCaptchaRequest(
    @field:ApiField("data") private val data: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("capcha_code") private val captchaCode: String,
    @field:ApiField("capcha_token") private val captchaToken: String,
    @field:ApiField("lang_id") private val langId: Int,
) {
    /**
     * type is always sent as the fixed "tel", never taken from callers.
     */
    @field:ApiField("type")
    private val type = "tel"
}
