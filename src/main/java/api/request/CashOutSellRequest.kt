package api.request

import com.google.gson.annotations.SerializedName

/**
 * amount is passed as a String, not a numeric type.
 */
class CashOutSellRequest(
    @SerializedName("bet_id") private val betId: Long,
    @SerializedName("amount") private val amount: String,
    @SerializedName("session") private val session: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("lang_id") private val langId: Int
)
