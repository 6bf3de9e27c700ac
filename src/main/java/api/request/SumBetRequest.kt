/*
 * Bet request body that carries the stake as text plus integer flags; details is always 1, while
 * setbonus and system_type may be null.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * There are eleven positional parameters, several of them Int, so swapped arguments still compile;
 * named arguments avoid this.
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
    @SerializedName("sum")         val sum: String = sum
    /**
     * A null here or in systemType is left out of the JSON under Gson's default settings.
     */
    @SerializedName("setbonus")    val setBonus: Int? = setBonus
    @SerializedName("details")     val details: Int = 1
    @SerializedName("bet_type")    val betType: Int = betType
    @SerializedName("no_clear")    val noClear: Int = noClear
    @SerializedName("save_any")    val saveAny: Int = saveAny
    @SerializedName("session")     val session: String = session
    @SerializedName("platforma")   val platform: String = platform
    @SerializedName("time_shift")  val timeShift: Int = timeShift
    @SerializedName("lang_id")     val langId: Int = langId
    @SerializedName("system_type") val systemType: String? = systemType
    @SerializedName("any_handicap") val anyHandicap: Int = anyHandicap
}
