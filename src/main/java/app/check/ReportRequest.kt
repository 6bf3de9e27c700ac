package app.check

import com.google.gson.annotations.SerializedName

/**
 * Body of the report call: the visited urls with their times, and the same target fields as the
 * check.
 */
class ReportRequest(
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("entries")
    val entries: List<Entry>,
    @SerializedName("bundleId")
    val bundleId: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("targetUrl")
    val targetUrl: String?,
    @SerializedName("targetSection")
    val targetSection: String,
) {
    class Entry(
        @SerializedName("targetUrl")
        val targetUrl: String,
        @SerializedName("time")
        val time: Long,
    )
}
