package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * balance, deviceUuid, phoneLast4, email and phone are nullable, and langId and currencyId are
 * Int. pushToken is keyed "fcm_token" and pushTokenType "type".
 */
class ClientRegistration(@field:b_2("login") private val login: String, @field:b_2("balance") private val balance: String?, @field:b_2("bundle_id") private val bundleId: String, @field:b_2("platforma") private val platform: String, @field:b_2("fcm_token") private val pushToken: String, @field:b_2("device_uuid") private val deviceUuid: String?, @field:b_2("lang_id") private val langId: Int, @field:b_2("app_v") private val appVersion: String, @field:b_2("currency_id") private val currencyId: Int, @field:b_2("phone_last4") private val phoneLast4: String?, @field:b_2("type") private val pushTokenType: String, @field:b_2("email") private val email: String?, @field:b_2("phone") private val phone: String?)
