package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property has a b_2 key, and all three keys match the property names.
 */
class LoginSession(@field:b_2("login") private val login: String, @field:b_2("session") private val session: String, @field:b_2("platform") private val platform: String)
