package api.request

import serialization.ApiField

/**
 * Holds session and platform only, and sends no lang_id key.
 */
class SessionPlatform(
    @ApiField("session") val session: String,
    @ApiField("platforma") val platform: String,
)
