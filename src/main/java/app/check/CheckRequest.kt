package app.check

import com.google.gson.annotations.SerializedName

/**
 * Body of the check call: who asks (uid, app bundle, platform) and for which target.
 */
class CheckRequest(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("bundleId")
    val bundleId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("targetUrl")
    val targetUrl: String?,
    @SerializedName("targetSection")
    val targetSection: String,
)
