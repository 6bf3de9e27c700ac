/*
 * Session-bound body carrying an integer offset, with timeShift public so it can be read back
 * after construction.
 */
package api.request

import com.google.gson.annotations.SerializedName

class OffsetRequest(
    @SerializedName("session") private val session: String,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("platforma") private val platform: String
)
