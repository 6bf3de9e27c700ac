package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same keys as SessionDeviceToken, kept as a separate type, and all three are String.
 */
class SessionDeviceTokenAlt(session: String, platform: String, deviceToken: String) {
    @ApiField("session")      val session: String = session
    @ApiField("platforma")   val platform: String = platform
    @ApiField("device_token") val deviceToken: String = deviceToken
}
