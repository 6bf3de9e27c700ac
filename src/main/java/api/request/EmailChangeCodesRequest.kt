package api.request

import com.google.gson.annotations.SerializedName

/**
 * All three email fields are nullable; session and platform are required.
 */
class EmailChangeCodesRequest(
    @SerializedName("email_new") private val emailNew: String?,
    @SerializedName("code_old") private val codeOld: String?,
    @SerializedName("code_new") private val codeNew: String?,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
