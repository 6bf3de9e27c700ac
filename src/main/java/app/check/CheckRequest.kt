package app.check

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Body of the check call: who asks (uid, app bundle, platform) and for which target.
 */
class CheckRequest(
    @ApiField("uid")
    val uid: String?,
    @ApiField("bundleId")
    val bundleId: String,
    @ApiField("platform")
    val platform: String,
    @ApiField("targetUrl")
    val targetUrl: String?,
    @ApiField("targetSection")
    val targetSection: String,
)
