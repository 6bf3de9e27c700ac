/*
 * Models a user action event for Gson. Each SerializedName sets the JSON key, so login is written
 * as userId and countryCode as geo.
 */
package app.events

import com.google.gson.annotations.SerializedName

class ActionEvent (
    @SerializedName("userId")
    private val login: String,

    @SerializedName("deviceId")
    private val deviceId: String?,

    @SerializedName("actionType")
    private val actionType: String,

    @SerializedName("timestamp")
    private val timestamp: Long,

    @SerializedName("geo")
    private val countryCode: String,

    @SerializedName ("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    /**
     * This is the only public read; Gson reaches the private fields through reflection.
     */
    fun getTimestamp(): Long = timestamp
}
