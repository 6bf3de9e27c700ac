package api.request

import serialization.ApiField

/**
 * platforma is the only field this body sends.
 */
class PlatformOnlyRequest(
    @field:ApiField("platforma") private val platform: String,
)
