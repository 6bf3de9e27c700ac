package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same three fields and keys as SessionPlatformLang, kept as a separate type.
 */
class SessionPlatformLangAlt(
    @ApiField("session") val session: String,
    @ApiField("platforma") val platform: String,
    @ApiField("lang_id") val langId: Int,
)
