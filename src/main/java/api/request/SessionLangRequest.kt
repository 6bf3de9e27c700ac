/*
 * Same three values as SessionPlatformRequest, but the session value is written under "sess"
 * instead of "session".
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionLangRequest(
    @field:SerializedName("sess") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
