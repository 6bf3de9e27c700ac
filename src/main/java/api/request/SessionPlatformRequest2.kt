/*
 * Session, platform and language body in which the session string is required.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionPlatformRequest2(
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
