/*
 * Sends only platforma and lang_id, with no session key.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PlatformRequest(
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
)
