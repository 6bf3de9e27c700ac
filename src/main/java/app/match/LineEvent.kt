package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** One match with its stake groups and its linked events, as the single-match call returns it. */
class LineEvent {
    @ApiField("id") val matchId: String? = null
    @ApiField("n") val name: String? = null
    @ApiField("sport_id") val sportId: String? = null
    @ApiField("sn") val sportName: String? = null
    @ApiField("champid") val championId: String? = null
    @ApiField("cn") val competitionName: String? = null
    @ApiField("t") val type: String? = null
    @ApiField("ms") val matchStatus: String? = null
    @ApiField("bl") val betLine: String? = null
    @ApiField("b") val bet: String? = null
    @ApiField("c1") val coefOne: String? = null
    @ApiField("c2") val coefTwo: String? = null
    @ApiField("sc") val subCode: String? = null
    @ApiField("scd") val subCodeDetail: String? = null
    @ApiField("mc") val marketCode: String? = null
    @ApiField("cc") val countryCode: String? = null
    @ApiField("ccc") val categoryCode: String? = null
    @ApiField("ball") val ball: String? = null
    @ApiField("specVal") val specValue: String? = null
    @ApiField("img_mt") val imageMt: String? = null
    @ApiField("it") val items: List<Item>? = null
    @ApiField("statistic") val statistic: Statistic? = null

    /** A stake group. */
    class Item {
        @ApiField("id") val groupId: String? = null
        @ApiField("n") val name: String? = null
        @ApiField("mg_id") val extraCount: String? = null
        @ApiField("i") val outcomes: List<Outcome>? = null
    }

    class Outcome {
        @ApiField("id") val outcomeId: String? = null
        @ApiField("n") val name: String? = null
        @ApiField("on") val index: String? = null
        @ApiField("mn") val outcomeName: String? = null
        @ApiField("p") val price: String? = null
        @ApiField("v") val value: String? = null
        @ApiField("apid") val apId: String? = null
        @ApiField("ma") val marketGroupId: String? = null
        @ApiField("max") val maxAmount: String? = null
    }

    class Statistic {
        @ApiField("base_matches") val baseMatches: BaseMatch? = null
        @ApiField("linked_events") val linkedEvents: List<LinkedEvent>? = null
    }

    /** The base match that this match belongs to (for example the main event of a special bet). */
    class BaseMatch {
        @ApiField("id") val matchId: Long? = null
        @ApiField("first_team") val firstTeam: String? = null
        @ApiField("second_team") val secondTeam: String? = null
        @ApiField("mstate") val matchState: String? = null
        @ApiField("result") val result: String? = null
        @ApiField("comment") val comment: String? = null
        @ApiField("champ") val championName: String? = null
        @ApiField("b") val betRadarId: String? = null
        @ApiField("img_mt") val imageMt: String? = null
    }

    class LinkedEvent {
        @ApiField("name") val name: String? = null
        @ApiField("event_type_id") val eventTypeId: String? = null
        @ApiField("match_id") val matchId: String? = null
        @ApiField("order") val order: String? = null
    }
}
