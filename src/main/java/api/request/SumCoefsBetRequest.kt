package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * All ten parameters are Int, Int? or String, in an order unlike the fields, so pass them by name.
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
    @ApiField("sum")          val sum: String = sum
    /**
     * fast and details are always 1, and only bonus may be null.
     */
    @ApiField("fast")         val fast: Int = 1
    @ApiField("bonus")        val bonus: Int? = bonus
    @ApiField("details")      val details: Int = 1
    @ApiField("sport_id")     val sportId: Int = sportId
    @ApiField("save_any")     val saveAny: Int = saveAny
    @ApiField("session")      val session: String = session
    @ApiField("coefs_ids")    val coefsIds: String = coefsIds
    @ApiField("platforma")    val platform: String = platform
    @ApiField("time_shift")   val timeShift: Int = timeShift
    @ApiField("lang_id")      val langId: Int = langId
    @ApiField("any_handicap") val anyHandicap: Int = anyHandicap
}
