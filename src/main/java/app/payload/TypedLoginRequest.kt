package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * type is a free string, and no allowed set of values is enforced here.
 */
class TypedLoginRequest(@field:b_2("type") private val type: String, @field:b_2("login") private val login: String, @field:b_2("bundle_id") private val bundleId: String)
