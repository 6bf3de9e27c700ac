package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * All three parameters are String, so pass them by name to avoid swapping them.
 */
class SessionDeviceToken(session: String, platform: String, deviceToken: String) {
    @ApiField("session")      val session: String = session
    @ApiField("platforma")   val platform: String = platform
    @ApiField("device_token") val deviceToken: String = deviceToken
}
