/*
 * Session body qualified by a type string, sent together with platform and language id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class TypeSessionRequest(
    @SerializedName("type") private val type: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
