package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys "passwr" and "new_passw" are used as written, unlike PasswordResetRequest's "new_password".
 */
class PasswordChangeRequest(
    @b_2("lang_id") private val langId: Int,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("passwr") private val oldPassword: String,
    @b_2("new_passw") private val newPassword: String
)
