package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The address to confirm with the session; platform goes out as "platforma".
 */
class PlatformSessionLang(
    @ApiField("email") val email: String?,
    @ApiField("session") val token: String,
    @ApiField("platforma") val clientToken: String,
    @ApiField("lang_id") val lang: Int,
)
