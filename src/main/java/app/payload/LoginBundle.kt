package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a login with a bundle id, keyed "login" and "bundle_id".
 */
class LoginBundle(@field:b_2("login") private val login: String, @field:b_2("bundle_id") private val bundleId: String)
