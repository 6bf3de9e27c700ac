/*
 * Sends the current and the new password for a session; the Kotlin names map to the wire keys
 * passwr and new_passw.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PasswordChangeRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("passwr") private val oldPassword: String,
    @SerializedName("new_passw") private val newPassword: String
)
