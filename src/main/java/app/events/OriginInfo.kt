/*
 * Pairs a domain, written under the key origin, with a platform for Gson.
 */
package app.events

import com.google.gson.annotations.SerializedName

class OriginInfo (
    @SerializedName("origin")
    private val domain: String,
    @SerializedName("platform")
    private val platform: String
)
