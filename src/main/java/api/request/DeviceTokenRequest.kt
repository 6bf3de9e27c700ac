/*
 * Sends a device token together with platform and language id as a three-field JSON body.
 */
package api.request

import com.google.gson.annotations.SerializedName

class DeviceTokenRequest(
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("device_token") private val deviceToken: String
)
