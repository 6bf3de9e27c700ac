/*
 * Its only serialized key is platforma, with no language or session.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PlatformOnlyRequest(
    @field:SerializedName("platforma") private val platform: String,
)
