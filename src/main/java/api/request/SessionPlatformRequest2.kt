package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same keys as SessionOnlyRequest2, but session here must be non-null.
 */
class SessionPlatformRequest2(
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
