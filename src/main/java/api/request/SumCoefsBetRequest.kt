/*
 * Bet request body keyed by a coefs_ids string and sport_id, with fast and details both fixed at 1
 * and bonus nullable.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * There are ten positional parameters, five of them adjacent Ints, so argument order must match
 * exactly.
 */
class SumCoefsBetRequest(
    sportId: Int,
    saveAny: Int,
    timeShift: Int,
    langId: Int,
    anyHandicap: Int,
    bonus: Int?,
    sum: String,
    session: String,
    coefsIds: String,
    platform: String,
) {
    @SerializedName("sum")          val sum: String = sum
    @SerializedName("fast")         val fast: Int = 1
    /**
     * Uses the key "bonus", whereas SumBetRequest sends "setbonus"; a null is left out under
     * Gson's defaults.
     */
    @SerializedName("bonus")        val bonus: Int? = bonus
    @SerializedName("details")      val details: Int = 1
    @SerializedName("sport_id")     val sportId: Int = sportId
    @SerializedName("save_any")     val saveAny: Int = saveAny
    @SerializedName("session")      val session: String = session
    @SerializedName("coefs_ids")    val coefsIds: String = coefsIds
    @SerializedName("platforma")    val platform: String = platform
    @SerializedName("time_shift")   val timeShift: Int = timeShift
    @SerializedName("lang_id")      val langId: Int = langId
    @SerializedName("any_handicap") val anyHandicap: Int = anyHandicap
}
