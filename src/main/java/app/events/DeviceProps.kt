package app.events

import serialization.ApiField

/**
 * Both values are required, so callers with no device data pass a null DeviceProps.
 */
class DeviceProps(
    @ApiField("osVersion")
    private val osVersion: String,

    @ApiField("deviceModel")
    private val deviceModel: String,
)
