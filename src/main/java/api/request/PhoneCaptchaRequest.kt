/*
 * Sends data with a capcha_code and a capcha_token, plus platforma and lang_id, with type set
 * inside the class.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PhoneCaptchaRequest(
    @field:SerializedName("data") private val data: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("capcha_code") private val captchaCode: String,
    @field:SerializedName("capcha_token") private val captchaToken: String,
    @field:SerializedName("lang_id") private val langId: Int,
) {
    /**
     * This is fixed to "tel" for every instance, and callers cannot set type.
     */
    @field:SerializedName("type")
    private val type = "tel"
}
