package app.payload

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys "bundle_id" and "app_v" differ from the property names.
 */
class AppLaunch(@field:SerializedName("login") private val login: String, @field:SerializedName("bundle_id") private val bundleId: String, @field:SerializedName("app_v") private val appVersion: String)
