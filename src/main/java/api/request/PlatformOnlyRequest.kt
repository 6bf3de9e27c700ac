package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * platforma is the only field this body sends.
 */
class PlatformOnlyRequest(
    @field:ApiField("platforma") private val platform: String,
)
