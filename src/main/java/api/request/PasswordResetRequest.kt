package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The phone goes under "telnum" here, not "phone" as in CodePhoneRequest.
 */
class PasswordResetRequest(
    @b_2("lang_id") private val langId: Int,
    @b_2("code") private val code: String,
    @b_2("telnum") private val phone: String,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("message_id") private val messageId: String,
    @b_2("new_password") private val newPassword: String
)
