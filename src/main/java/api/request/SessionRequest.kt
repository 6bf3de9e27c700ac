/*
 * Sends session and platforma only, without lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
)
