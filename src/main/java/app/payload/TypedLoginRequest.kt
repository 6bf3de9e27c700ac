/*
 * Joins a type string with a login and a bundle id for Gson's JSON.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class TypedLoginRequest(@field:SerializedName("type") private val type: String, @field:SerializedName("login") private val login: String, @field:SerializedName("bundle_id") private val bundleId: String)
