/*
 * Sends an id as a String, while most sibling requests use numeric ids, together with session,
 * platforma and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class IdRequest(
    @field:SerializedName("id") private val id: String,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
