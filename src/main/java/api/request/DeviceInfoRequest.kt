/*
 * Describes the device, the app and the user login to the server as one flat JSON object, with
 * every value a non-null string except the numeric language id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names differ from some wire keys (platform goes out as platforma), so renaming a
 * property leaves the JSON unchanged, while editing a SerializedName value changes what the server
 * receives.
 */
class DeviceInfoRequest(
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("token") private val token: String,
    @SerializedName("login") private val login: String,
    @SerializedName("bundle_id") private val bundleId: String,
    @SerializedName("fcm_token") private val fcmToken: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("os_version") private val osVersion: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("phone_model") private val phoneModel: String,
    @SerializedName("operation_system") private val operationSystem: String,
    @SerializedName("android_install_id") private val androidInstallId: String,
    @SerializedName("phone_manufacturer") private val phoneManufacturer: String
)
