package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only timeShift is public; query, platform and langId are private.
 */
class TextSearchRequest(
    @b_2("text") private val query: String,
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") val timeShift: Int,
    @b_2("lang_id") private val langId: Int
)
