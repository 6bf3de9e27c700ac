package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * live is a Boolean here, and platform uses the key platform.
 */
class LiveRequest(
    @field:ApiField("live") private val live: Boolean,
    @field:ApiField("platform") private val platform: String,
)
