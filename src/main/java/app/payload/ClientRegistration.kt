/*
 * Carries registration data that Gson maps to JSON, each private property under its SerializedName
 * key, such as pushToken under "fcm_token" and platform under "platforma".
 */
package app.payload

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, the five nullable values are left out of the JSON when null,
 * while langId and currencyId always appear as numbers.
 */
class ClientRegistration(@field:SerializedName("login") private val login: String, @field:SerializedName("balance") private val balance: String?, @field:SerializedName("bundle_id") private val bundleId: String, @field:SerializedName("platforma") private val platform: String, @field:SerializedName("fcm_token") private val pushToken: String, @field:SerializedName("device_uuid") private val deviceUuid: String?, @field:SerializedName("lang_id") private val langId: Int, @field:SerializedName("app_v") private val appVersion: String, @field:SerializedName("currency_id") private val currencyId: Int, @field:SerializedName("phone_last4") private val phoneLast4: String?, @field:SerializedName("type") private val pushTokenType: String, @field:SerializedName("email") private val email: String?, @field:SerializedName("phone") private val phone: String?)
