/*
 * The smallest session body, holding only session and platform, with no lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionPlatform(
    @SerializedName("session") val session: String,
    @SerializedName("platforma") val platform: String,
)
