/*
 * Session body naming an id, here a String rather than the Long used by the other id-carrying
 * requests.
 */
package api.request

import com.google.gson.annotations.SerializedName

class UserSessionRequest(
    @SerializedName("id") private val id: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
