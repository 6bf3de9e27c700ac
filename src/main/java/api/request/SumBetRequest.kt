package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The constructor order differs from the field order, and most parameters are Int or String, so
 * pass arguments by name.
 */
class SumBetRequest(
    betType: Int,
    noClear: Int,
    saveAny: Int,
    timeShift: Int,
    langId: Int,
    anyHandicap: Int,
    setBonus: Int?,
    sum: String,
    session: String,
    platform: String,
    systemType: String?,
) {
    @ApiField("sum")         val sum: String = sum
    @ApiField("setbonus")    val setBonus: Int? = setBonus
    /**
     * details is always 1, while setBonus and systemType may be null.
     */
    @ApiField("details")     val details: Int = 1
    @ApiField("bet_type")    val betType: Int = betType
    @ApiField("no_clear")    val noClear: Int = noClear
    @ApiField("save_any")    val saveAny: Int = saveAny
    @ApiField("session")     val session: String = session
    @ApiField("platforma")   val platform: String = platform
    @ApiField("time_shift")  val timeShift: Int = timeShift
    @ApiField("lang_id")     val langId: Int = langId
    @ApiField("system_type") val systemType: String? = systemType
    @ApiField("any_handicap") val anyHandicap: Int = anyHandicap
}
