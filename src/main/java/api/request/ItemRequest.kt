package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike several sibling requests, timeShift here is private.
 */
class ItemRequest(
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") private val timeShift: Int,
    @b_2("lang_id") private val langId: Int,
    @b_2("id") private val id: Long
)
