/*
 * Same keys as SessionPlatformRequest2, except that the session here is nullable.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionOnlyRequest2(
    @SerializedName("session") private val session: String?,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
