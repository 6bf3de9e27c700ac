package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * The b_2 keys "bundle_id" and "app_v" differ from the property names.
 */
class AppLaunch(@field:b_2("login") private val login: String, @field:b_2("bundle_id") private val bundleId: String, @field:b_2("app_v") private val appVersion: String)
