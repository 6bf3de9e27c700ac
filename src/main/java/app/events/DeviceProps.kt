/*
 * Holds the OS version and device model that the event classes attach as deviceAdditionalProps.
 */
package app.events

import com.google.gson.annotations.SerializedName

class DeviceProps(
    @SerializedName("osVersion")
    private val osVersion: String,

    @SerializedName("deviceModel")
    private val deviceModel: String,
)
