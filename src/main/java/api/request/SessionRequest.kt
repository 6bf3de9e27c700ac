package api.request

import serialization.ApiField

/**
 * Carries only session and platform under the keys shown, with no lang_id.
 */
class SessionRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
)
