package app.events

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Both values are required, so callers with no device data pass a null DeviceProps.
 */
class DeviceProps(
    @ApiField("osVersion")
    private val osVersion: String,

    @ApiField("deviceModel")
    private val deviceModel: String,
)
