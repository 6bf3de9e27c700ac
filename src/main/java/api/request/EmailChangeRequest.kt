/*
 * Email change body in which emailNew and code are nullable, while session, platform and language
 * id are always required.
 */
package api.request

import com.google.gson.annotations.SerializedName

class EmailChangeRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("email_new") private val emailNew: String?,
    @SerializedName("code") private val code: String?,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String
)
