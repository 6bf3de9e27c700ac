package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property deviceId is keyed "fingerprint" in its b_2 annotation.
 */
class DeviceInfo(@field:b_2("fingerprint") private val deviceId: String, @field:b_2("platform") private val platform: String)
