/*
 * Pairs a login with a phone number and puts platform under the "platforma" key.
 */
package app.payload

import com.google.gson.annotations.SerializedName

class PhoneLogin(@field:SerializedName("login") private val login: String, @field:SerializedName("phone") private val phone: String, @field:SerializedName("platforma") private val platform: String)
