package app.registration

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Serialized under the ApiField names, so renaming properties leaves the wire keys unchanged.
 */
class DeviceRegistration (
    @ApiField("platforma") private val platform: String,
    @ApiField("lang_id") private val langId: Int,
    @ApiField("device_token") private val deviceToken: String
)
