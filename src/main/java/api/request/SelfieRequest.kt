/*
 * Sends foto_self as a String, so the image must already be text, along with session, platforma
 * and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SelfieRequest(
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("foto_self") private val selfiePhoto: String,
)
