package api.request

import serialization.ApiField

/**
 * live is a Boolean here, and platform uses the key platform.
 */
class LiveRequest(
    @field:ApiField("live") private val live: Boolean,
    @field:ApiField("platform") private val platform: String,
)
