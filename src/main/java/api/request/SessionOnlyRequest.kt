package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Request body carrying session, platform and language.
 */
class SessionOnlyRequest(
    @field:ApiField("session") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
