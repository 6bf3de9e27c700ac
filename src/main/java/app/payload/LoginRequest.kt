/*
 * Wraps a single login string, which Gson maps to the "login" key.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class LoginRequest(@field:SerializedName("login") private val login: String)
