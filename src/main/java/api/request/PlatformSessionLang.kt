package api.request

import com.google.gson.annotations.SerializedName

/**
 * The address to confirm with the session; platform goes out as "platforma".
 */
class PlatformSessionLang(
    @SerializedName("email") val email: String?,
    @SerializedName("session") val token: String,
    @SerializedName("platforma") val clientToken: String,
    @SerializedName("lang_id") val lang: Int,
)
