/*
 * Request body that identifies one item by a Long id and sends platform, time shift and language
 * alongside it.
 */
package api.request

import com.google.gson.annotations.SerializedName

class ItemRequest(
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("id") private val id: Long
)
