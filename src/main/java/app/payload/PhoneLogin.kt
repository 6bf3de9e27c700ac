package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses the key "platforma", matching EventBatch and ClientRegistration, not "platform".
 */
class PhoneLogin(@field:b_2("login") private val login: String, @field:b_2("phone") private val phone: String, @field:b_2("platforma") private val platform: String)
