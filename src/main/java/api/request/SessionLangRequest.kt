package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The session goes under the key sess here, not session.
 */
class SessionLangRequest(
    @field:ApiField("sess") private val session: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
