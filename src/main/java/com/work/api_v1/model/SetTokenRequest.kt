/*
 * Gson request body carrying a device's push tokens, bundle id, OS and app versions, phone model
 * and maker, and login, added to the language fields inherited from OlimpRequestWithLangId. Every
 * field starts null and is set after construction.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class SetTokenRequest : OlimpRequestWithLangId() {
    @SerializedName("token") var token : String? = null
    @SerializedName("fcm_token") var fcmToken : String? = null
    @SerializedName("bundle_id") var bundleId : String? = null
    @SerializedName("operation_system") var operationSystem : String? = null
    @SerializedName("os_version") var osVersion : String? = null
    @SerializedName("app_version") var appVersion : String? = null
    @SerializedName("phone_model") var phoneModel : String? = null
    @SerializedName("phone_manufacturer") var phoneManufacturer: String? = null
    @SerializedName("login") var login : String? = null

}
