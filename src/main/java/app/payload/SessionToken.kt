package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Three required strings, and the key is "bundle", not "bundle_id" as elsewhere.
 */
class SessionToken(@field:b_2("token") private val token: String, @field:b_2("session") private val session: String, @field:b_2("bundle") private val bundle: String)
