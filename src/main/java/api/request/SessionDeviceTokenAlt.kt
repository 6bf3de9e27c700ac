/*
 * Has the same three keys and types as SessionDeviceToken, so both produce identical JSON for the
 * same arguments.
 */
package api.request

import com.google.gson.annotations.SerializedName

class SessionDeviceTokenAlt(session: String, platform: String, deviceToken: String) {
    @SerializedName("session")      val session: String = session
    @SerializedName("platforma")   val platform: String = platform
    @SerializedName("device_token") val deviceToken: String = deviceToken
}
