/*
 * Minimal body of platform, time shift and language id, with no session or id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class PlatformTimeRequest(
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
