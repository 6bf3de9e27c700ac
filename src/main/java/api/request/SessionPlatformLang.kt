package api.request

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from SerializedName, not property names, so platform is sent as "platforma".
 */
class SessionPlatformLang(
    @SerializedName("session") val session: String,
    @SerializedName("platforma") val platform: String,
    @SerializedName("lang_id") val langId: Int,
)
