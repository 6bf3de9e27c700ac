package app.payload

import com.google.gson.annotations.SerializedName

/**
 * The single bundleId field is keyed "bundle_id" in its SerializedName annotation.
 */
class BundleRequest(@field:SerializedName("bundle_id") private val bundleId: String)
