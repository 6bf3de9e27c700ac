package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Twelve String or Int fields, none nullable, so every device detail must be known before
 * construction.
 */
class DeviceInfoRequest(
    @b_2("lang_id") private val langId: Int,
    @b_2("token") private val token: String,
    @b_2("login") private val login: String,
    @b_2("bundle_id") private val bundleId: String,
    @b_2("fcm_token") private val fcmToken: String,
    @b_2("platforma") private val platform: String,
    @b_2("os_version") private val osVersion: String,
    @b_2("app_version") private val appVersion: String,
    @b_2("phone_model") private val phoneModel: String,
    @b_2("operation_system") private val operationSystem: String,
    @b_2("android_install_id") private val androidInstallId: String,
    @b_2("phone_manufacturer") private val phoneManufacturer: String
)
