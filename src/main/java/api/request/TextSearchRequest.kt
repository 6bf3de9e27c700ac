/*
 * Carries a query string under key text, with timeShift public so it can be read back after
 * construction.
 */
package api.request

import com.google.gson.annotations.SerializedName

class TextSearchRequest(
    @SerializedName("text") private val query: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
)
