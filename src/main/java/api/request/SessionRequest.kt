package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Carries only session and platform under the keys shown, with no lang_id.
 */
class SessionRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
)
