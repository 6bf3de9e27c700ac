package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * The single bundleId field is keyed "bundle_id" in its b_2 annotation.
 */
class BundleRequest(@field:b_2("bundle_id") private val bundleId: String)
