/*
 * Identical in wire form, field for field, to SessionPlatformLang and SessionPlatformLangAlt.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionPlatformLangBeta(
    @SerializedName("session") val session: String,
    @SerializedName("platforma") val platform: String,
    @SerializedName("lang_id") val langId: Int,
)
