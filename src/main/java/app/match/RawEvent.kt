/*
 * Holds a live-slice championship as Gson reads it, on three nested levels: championship, match
 * and outcome. At each level, the one-letter getters return their fields unchanged. RawEventMapper
 * calls only the getters, so changing which field a letter returns changes what the mapper builds.
 */
package app.match

import com.google.gson.annotations.SerializedName

/**
 * One championship of a live slice with its matches. The one-letter functions are the short
 * forms under which RawEventMapper reads the same fields.
 */
class RawEvent {

    @SerializedName("sn") val sportName: String? = null
    @SerializedName("sid") val sportId: Int? = null
    @SerializedName("id") val championshipId: String? = null
    @SerializedName("cn") val championshipName: String? = null
    @SerializedName("it") val markets: List<RawMarket>? = null

    fun a() = championshipName
    fun b() = championshipId
    fun c() = markets
    /**
     * sportId is an Int here, unlike LineEvent's string sport_id. mapEvents uses it directly and
     * falls back to the default sport, then to 0.
     */
    fun d() = sportId
    fun e() = sportName

    /** One match of the slice (or of a championship's list) with its stakes. */
    class RawMarket {
        @SerializedName("id") val marketId: Long? = null
        /**
         * Through a(), a nonzero value keeps this market out of mapEvents' output and marks the
         * market with that id as featured.
         */
        @SerializedName("stat_base_match") val baseMatchId: Long? = null
        @SerializedName("b") val betRadarId: String? = null
        /**
         * Only liveStatus has a getter. mapMarket reads it for live and prematch markets alike, so
         * lineStatus plays no part there.
         */
        @SerializedName("ms") val liveStatus: String? = null
        @SerializedName("bl") val lineStatus: String? = null
        @SerializedName("n") val name: String? = null
        @SerializedName("c1") val team1Name: String? = null
        @SerializedName("c2") val team2Name: String? = null
        @SerializedName("t") val time: String? = null
        @SerializedName("sc") val title: String? = null
        @SerializedName("scd") val subtitle: String? = null
        @SerializedName("mc") val details: String? = null
        @SerializedName("cc") val comment: String? = null
        @SerializedName("ccc") val commentAlt: String? = null
        @SerializedName("ci") val championshipId: String? = null
        /**
         * mapMarket adds these two to the extras only when isTruthy gives a non-null value.
         */
        @SerializedName("specVal") val onlySingleBet: String? = null
        @SerializedName("img_mt") val hasEventCenterUfc: String? = null
        @SerializedName("it") val markets: List<RawOutcome>? = null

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
        /**
         * mapOutcomes reads apid twice: whole as the stake's first value, and after its first
         * colon as the extra value, so "x:y" gives "y".
         */
        @SerializedName("apid") val apid: String? = null
        /**
         * i() returns this v value, which mapOutcomes parses as the odds.
         */
        @SerializedName("v") val coefficient: String? = null
        @SerializedName("n") val name: String? = null
        @SerializedName("sh") val shortValue: String? = null
        @SerializedName("p") val categoryName: String? = null
        @SerializedName("i") val technicalValue: String? = null
        /**
         * Through e(), mapOutcomes keeps the id only when toLongOrNull parses it; otherwise it
         * stores 0.
         */
        @SerializedName("id") val stakeId: String? = null
        @SerializedName("ma") val marketId: String? = null
        @SerializedName("mg_id") val marketGroupId: String? = null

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
