/*
 * Gson maps gifId and bundleId to the "gif_id" and "bundle_id" keys.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class GifRequest(@field:SerializedName("gif_id") private val gifId: String, @field:SerializedName("bundle_id") private val bundleId: String)
