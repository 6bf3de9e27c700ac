/*
 * Sends a Boolean live flag under the key "platform", not the "platforma" used by its siblings.
 */
package api.request

import com.google.gson.annotations.SerializedName

class LiveRequest(
    @field:SerializedName("live") private val live: Boolean,
    @field:SerializedName("platform") private val platform: String,
)
