/*
 * Unlike the sibling request bodies, uses the wire keys platform and langId rather than platforma
 * and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class LangBetRadarRequest(
    @SerializedName("platform") private val platform: String,
    @SerializedName("langId") private val langId: Int,
    @SerializedName("ellaBex") private val betRadarId: Long
)
