/*
 * Pairs a login with a bundle id, which Gson maps to JSON keys.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class LoginBundle(@field:SerializedName("login") private val login: String, @field:SerializedName("bundle_id") private val bundleId: String)
