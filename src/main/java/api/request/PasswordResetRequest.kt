/*
 * Password reset body that ties a code and message id to a phone number, sent under key telnum,
 * and to a session, together with the new password.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PasswordResetRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("code") private val code: String,
    @SerializedName("telnum") private val phone: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("message_id") private val messageId: String,
    @SerializedName("new_password") private val newPassword: String
)
