package app.check

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Body of the report call: the visited urls with their times, and the same target fields as the
 * check.
 */
class ReportRequest(
    @ApiField("uid")
    val uid: String?,
    @ApiField("entries")
    val entries: List<Entry>,
    @ApiField("bundleId")
    val bundleId: String,
    @ApiField("platform")
    val platform: String,
    @ApiField("targetUrl")
    val targetUrl: String?,
    @ApiField("targetSection")
    val targetSection: String,
) {
    class Entry(
        @ApiField("targetUrl")
        val targetUrl: String,
        @ApiField("time")
        val time: Long,
    )
}
