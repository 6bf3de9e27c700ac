/*
 * Asks for one match's result by its Long matchId, with the sport optional through a nullable
 * sportId.
 */
package api.request

import com.google.gson.annotations.SerializedName

class MatchResultRequest(
    @SerializedName("matchid") private val matchId: Long,
    @SerializedName("sport_id") private val sportId: Int?,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("time_shift") private val timeShift: Int,
    @SerializedName("lang_id") private val langId: Int
) {
    /**
     * only_res_db is sent as 1 in every instance of this request.
     */
    @SerializedName("only_res_db")
    private val onlyResDb: Int = 1
}
