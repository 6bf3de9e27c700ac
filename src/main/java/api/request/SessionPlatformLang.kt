package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Wire keys come from ApiField, not property names, so platform is sent as "platforma".
 */
class SessionPlatformLang(
    @ApiField("session") val session: String,
    @ApiField("platforma") val platform: String,
    @ApiField("lang_id") val langId: Int,
)
