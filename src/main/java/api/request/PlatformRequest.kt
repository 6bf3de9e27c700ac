package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Carries only platform and language, with no session.
 */
class PlatformRequest(
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
)
