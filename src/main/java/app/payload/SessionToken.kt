/*
 * Groups token, session and bundle strings, each keyed by its own property name.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class SessionToken(@field:SerializedName("token") private val token: String, @field:SerializedName("session") private val session: String, @field:SerializedName("bundle") private val bundle: String)
