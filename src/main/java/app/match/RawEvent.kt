package app.match

import com.google.gson.annotations.SerializedName as ApiField

/**
 * One championship of a live slice with its matches. The one-letter functions are the short
 * forms under which RawEventMapper reads the same fields.
 */
class RawEvent {

    @ApiField("sn") val sportName: String? = null
    @ApiField("sid") val sportId: Int? = null
    @ApiField("id") val championshipId: String? = null
    @ApiField("cn") val championshipName: String? = null
    @ApiField("it") val markets: List<RawMarket>? = null

    fun a() = championshipName
    fun b() = championshipId
    fun c() = markets
    fun d() = sportId
    fun e() = sportName

    /** One match of the slice (or of a championship's list) with its stakes. */
    class RawMarket {
        @ApiField("id") val marketId: Long? = null
        @ApiField("stat_base_match") val baseMatchId: Long? = null
        @ApiField("b") val betRadarId: String? = null
        @ApiField("ms") val liveStatus: String? = null
        @ApiField("bl") val lineStatus: String? = null
        @ApiField("n") val name: String? = null
        @ApiField("c1") val team1Name: String? = null
        @ApiField("c2") val team2Name: String? = null
        @ApiField("t") val time: String? = null
        @ApiField("sc") val title: String? = null
        @ApiField("scd") val subtitle: String? = null
        @ApiField("mc") val details: String? = null
        @ApiField("cc") val comment: String? = null
        @ApiField("ccc") val commentAlt: String? = null
        @ApiField("ci") val championshipId: String? = null
        @ApiField("specVal") val onlySingleBet: String? = null
        @ApiField("img_mt") val hasEventCenterUfc: String? = null
        @ApiField("it") val markets: List<RawOutcome>? = null

        val id: Long? get() = marketId

        fun a() = baseMatchId
        fun b() = betRadarId
        fun c() = comment
        fun d() = commentAlt
        fun e() = hasEventCenterUfc
        fun f() = marketId
        fun g() = liveStatus
        fun h() = details
        fun i() = name
        fun j() = championshipId
        fun k() = title
        fun l() = subtitle
        fun m() = onlySingleBet
        fun n() = markets
        fun o() = team1Name
        fun p() = team2Name
        fun q() = time
    }

    class RawOutcome {
        @ApiField("apid") val apid: String? = null
        @ApiField("v") val coefficient: String? = null
        @ApiField("n") val name: String? = null
        @ApiField("sh") val shortValue: String? = null
        @ApiField("p") val categoryName: String? = null
        @ApiField("i") val technicalValue: String? = null
        @ApiField("id") val stakeId: String? = null
        @ApiField("ma") val marketId: String? = null
        @ApiField("mg_id") val marketGroupId: String? = null

        fun a() = apid
        fun b() = marketGroupId
        fun c() = marketId
        fun d() = name
        fun e() = stakeId
        fun f() = technicalValue
        fun g() = categoryName
        fun h() = shortValue
        fun i() = coefficient
    }
}
