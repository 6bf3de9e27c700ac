package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the three shared fields; timeShift is private here.
 */
class PlatformTimeRequest(
    @b_2("platforma") private val platform: String,
    @b_2("time_shift") private val timeShift: Int,
    @b_2("lang_id") private val langId: Int
)
