package app.payload

import com.google.gson.annotations.SerializedName

/**
 * The property deviceId is keyed "fingerprint" in its SerializedName annotation.
 */
class DeviceInfo(@field:SerializedName("fingerprint") private val deviceId: String, @field:SerializedName("platform") private val platform: String)
