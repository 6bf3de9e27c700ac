/*
 * Models a match record parsed by Gson, where each property is filled from the short JSON key in
 * its SerializedName annotation, not from its Kotlin name. The nested classes form a tree: a match
 * holds bet groups in a LinkedList, each group holds its outcomes, and the statistic object holds
 * one summary plus a list of linked events. Every field is nullable, so a missing key leaves null.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

/**
 * Values such as coefOne, coefTwo and matchId are declared as String, so callers parse them before
 * doing arithmetic or comparing them with the Long matchId in MatchSummary.
 */
data class MatchInfo(
    @SerializedName("id") val matchId: String? = null,
    @SerializedName("cc") val countryCode: String? = null,
    @SerializedName("mc") val marketCode: String? = null,
    @SerializedName("sc") val subCode: String? = null,
    @SerializedName("scd") val subCodeDetail: String? = null,
    @SerializedName("ccc") val categoryCode: String? = null,
    @SerializedName("sn") val sportName: String? = null,
    @SerializedName("champid") val championId: String? = null,
    @SerializedName("sport_id") val sportId: String? = null,
    @SerializedName("cn") val competitionName: String? = null,
    @SerializedName("n") val name: String? = null,
    @SerializedName("ms") val matchStatus: String? = null,
    @SerializedName("t") val type: String? = null,
    @SerializedName("b") val bet: String? = null,
    @SerializedName("bl") val betLine: String? = null,
    @SerializedName("c1") val coefOne: String? = null,
    @SerializedName("c2") val coefTwo: String? = null,
    @SerializedName("ball") val ball: String? = null,
    @SerializedName("specVal") val specValue: String? = null,
    @SerializedName("statistic") val statistic: MatchStatistic? = null,
    @SerializedName("img_mt") val imageMt: String? = null,
    @SerializedName("it") val items: LinkedList<BetGroup>? = null
) {

    /**
     * Groups outcomes under a match, and outcomes stays null rather than empty when its key is
     * missing.
     */
    data class BetGroup(
        @SerializedName("n") val name: String? = null,
        @SerializedName("id") val groupId: String? = null,
        @SerializedName("i") val outcomes: LinkedList<BetOutcome>? = null,
        @SerializedName("ec") val extraCount: String? = null
    )

    /**
     * Price and maxAmount are strings too, and key names such as n and id map to different
     * properties in each class.
     */
    data class BetOutcome(
        @SerializedName("apid") val apId: String? = null,
        @SerializedName("v") val value: String? = null,
        @SerializedName("on") val outcomeName: String? = null,
        @SerializedName("id") val outcomeId: String? = null,
        @SerializedName("ma") val maxAmount: String? = null,
        @SerializedName("mg_id") val marketGroupId: String? = null,
        @SerializedName("i") val index: String? = null,
        @SerializedName("n") val name: String? = null,
        @SerializedName("p") val price: String? = null
    )

    data class MatchStatistic(

        @SerializedName("base_matches")
        val baseMatches: MatchSummary? = null,

        @SerializedName("linked_events")
        val linkedEvents: List<EventType>? = null
    )

    data class MatchSummary(
        @SerializedName("id") val matchId: Long? = null,
        @SerializedName("first_team") val firstTeam: String? = null,
        @SerializedName("second_team") val secondTeam: String? = null,
        @SerializedName("champ") val championName: String? = null,
        @SerializedName("result") val result: String?= null,
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("betradar_id") val betRadarId: String? = null,
        @SerializedName("mstate") val matchState: String? = null,
        @SerializedName("img_mt") val imageMt: String? = null
    )

    /**
     * None of these parameters has a default, unlike the other classes, so Kotlin code that builds
     * an EventType must pass all four values.
     */
    data class EventType(
        @SerializedName("event_type_id") val eventTypeId: String?,
        @SerializedName("match_id") val matchId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("order") val order: String?
    )

}
