package app.events

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The domain property is sent under the key "origin".
 */
class OriginInfo (
    @ApiField("origin")
    private val domain: String,
    @ApiField("platform")
    private val platform: String
)
