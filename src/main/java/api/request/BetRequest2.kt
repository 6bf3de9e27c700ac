package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is passed as a String, not a numeric type.
 */
class BetRequest2(
    @b_2("bet_id") private val betId: Long,
    @b_2("amount") private val amount: String,
    @b_2("session") private val session: String,
    @b_2("platforma") private val platform: String,
    @b_2("lang_id") private val langId: Int
)
