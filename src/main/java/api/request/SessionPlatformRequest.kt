/*
 * Sends session, platforma and lang_id; SessionOnlyRequest and SessionLangPlatformRequest carry
 * the same three keys.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionPlatformRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
