package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, including messageId, unlike PhoneRegistrationRequest.
 */
class CodePhoneRequest(
    @b_2("lang_id") private val langId: Int,
    @b_2("code") private val code: String,
    @b_2("phone") private val phone: String,
    @b_2("platforma") private val platform: String,
    @b_2("message_id") private val messageId: String
)
