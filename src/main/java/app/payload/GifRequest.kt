package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both ids are plain strings here, keyed "gif_id" and "bundle_id".
 */
class GifRequest(@field:b_2("gif_id") private val gifId: String, @field:b_2("bundle_id") private val bundleId: String)
