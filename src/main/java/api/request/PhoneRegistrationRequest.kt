/*
 * Phone registration body in which appId, messageId and both hash tokens are nullable, while
 * phone, platform and language id are required.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PhoneRegistrationRequest(
    @SerializedName("phone") private val phone: String,
    @SerializedName("h_app_id") private val appId: String?,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("message_id") private val messageId: String?,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("g_hash_token") private val gHashToken: String?,
    @SerializedName("h_hash_token") private val hHashToken: String?
) {
    /**
     * Sent as the fixed string android under the key me in every instance.
     */
    @SerializedName("me")
    private val clientType: String = "android"
}
