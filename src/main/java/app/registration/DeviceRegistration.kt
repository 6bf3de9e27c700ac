package app.registration

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the SerializedName names, so renaming properties leaves the wire keys unchanged.
 */
class DeviceRegistration (
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("device_token") private val deviceToken: String
)
