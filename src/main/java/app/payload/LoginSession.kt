package app.payload

import com.google.gson.annotations.SerializedName

/**
 * Each property has a SerializedName key, and all three keys match the property names.
 */
class LoginSession(@field:SerializedName("login") private val login: String, @field:SerializedName("session") private val session: String, @field:SerializedName("platform") private val platform: String)
