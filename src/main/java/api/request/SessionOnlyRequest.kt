package api.request

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying session, platform and language.
 */
class SessionOnlyRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
