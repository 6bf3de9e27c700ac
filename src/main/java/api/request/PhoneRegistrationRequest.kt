package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * appId, messageId and both hash tokens are nullable; phone is not.
 */
class PhoneRegistrationRequest(
    @b_2("phone") private val phone: String,
    @b_2("h_app_id") private val appId: String?,
    @b_2("platforma") private val platform: String,
    @b_2("message_id") private val messageId: String?,
    @b_2("lang_id") private val langId: Int,
    @b_2("g_hash_token") private val gHashToken: String?,
    @b_2("h_hash_token") private val hHashToken: String?
) {
    /**
     * Always "android"; callers cannot set it.
     */
    @b_2("me")
    private val clientType: String = "android"
}
