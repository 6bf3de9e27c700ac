/*
 * Wraps one login string, which Gson maps to the "login" key.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class UserLogin(@field:SerializedName("login") private val login: String)
