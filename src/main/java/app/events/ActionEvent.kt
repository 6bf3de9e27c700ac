package app.events

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Same fields as PageView except actionType; countryCode goes out as "geo".
 */
class ActionEvent (
    @ApiField("userId")
    private val login: String,

    @ApiField("deviceId")
    private val deviceId: String?,

    @ApiField("actionType")
    private val actionType: String,

    @ApiField("timestamp")
    private val timestamp: Long,

    @ApiField("geo")
    private val countryCode: String,

    @ApiField ("deviceAdditionalProps")
    private val deviceAdditionalProps: DeviceProps?
) {
    fun getTimestamp(): Long = timestamp
}
