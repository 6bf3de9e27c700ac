package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same fields and keys as SessionLangPlatformRequest and SessionOnlyRequest.
 */
class SessionPlatformRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
