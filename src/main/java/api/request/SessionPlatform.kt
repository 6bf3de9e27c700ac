package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Holds session and platform only, and sends no lang_id key.
 */
class SessionPlatform(
    @ApiField("session") val session: String,
    @ApiField("platforma") val platform: String,
)
