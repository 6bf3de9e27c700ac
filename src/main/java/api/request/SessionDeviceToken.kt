/*
 * Request body that binds a device token to a session and platform, and carries no lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionDeviceToken(session: String, platform: String, deviceToken: String) {
    @SerializedName("session")      val session: String = session
    @SerializedName("platforma")   val platform: String = platform
    @SerializedName("device_token") val deviceToken: String = deviceToken
}
