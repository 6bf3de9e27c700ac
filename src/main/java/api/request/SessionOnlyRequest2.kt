package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * session may be null, unlike SessionPlatformRequest2 with the same keys.
 */
class SessionOnlyRequest2(
    @b_2("session") private val session: String?,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
