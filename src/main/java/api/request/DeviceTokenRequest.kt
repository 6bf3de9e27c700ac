package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * deviceToken is non-null, so a token must exist before construction.
 */
class DeviceTokenRequest(
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int,
    @b_2("device_token") private val deviceToken: String
)
