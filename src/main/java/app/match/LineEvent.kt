/*
 * Holds one match as Gson reads it from the single-match call. It has header fields, stake groups
 * that each hold their outcomes, and a statistic block that links the match to a base match and to
 * other events. Nearly every field is a nullable string, so ids, prices and limits must be parsed
 * by whoever reads them. Only BaseMatch.matchId is read as a number.
 */
package app.match

import com.google.gson.annotations.SerializedName

/** One match with its stake groups and its linked events, as the single-match call returns it. */
class LineEvent {
    /**
     * The id is text here, while RawMarket reads the same id key as a Long.
     */
    @SerializedName("id") val matchId: String? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("sport_id") val sportId: String? = null
    @SerializedName("sn") val sportName: String? = null
    @SerializedName("champid") val championId: String? = null
    @SerializedName("cn") val competitionName: String? = null
    @SerializedName("t") val type: String? = null
    @SerializedName("ms") val matchStatus: String? = null
    @SerializedName("bl") val betLine: String? = null
    @SerializedName("b") val bet: String? = null
    @SerializedName("c1") val coefOne: String? = null
    @SerializedName("c2") val coefTwo: String? = null
    /**
     * These short keys match RawMarket's sc, scd, mc, cc and ccc, which RawMarket maps to title,
     * subtitle, details, comment and commentAlt.
     */
    @SerializedName("sc") val subCode: String? = null
    @SerializedName("scd") val subCodeDetail: String? = null
    @SerializedName("mc") val marketCode: String? = null
    @SerializedName("cc") val countryCode: String? = null
    @SerializedName("ccc") val categoryCode: String? = null
    /**
     * specVal and img_mt are the keys that RawMarket maps to onlySingleBet and hasEventCenterUfc.
     */
    @SerializedName("ball") val ball: String? = null
    @SerializedName("specVal") val specValue: String? = null
    @SerializedName("img_mt") val imageMt: String? = null
    @SerializedName("it") val items: List<Item>? = null
    @SerializedName("statistic") val statistic: Statistic? = null

    /** A stake group. */
    class Item {
        @SerializedName("id") val groupId: String? = null
        @SerializedName("n") val name: String? = null
        /**
         * The mg_id key is named extraCount here, while RawOutcome reads the same key as
         * marketGroupId.
         */
        @SerializedName("mg_id") val extraCount: String? = null
        @SerializedName("i") val outcomes: List<Outcome>? = null
    }

    class Outcome {
        @SerializedName("id") val outcomeId: String? = null
        @SerializedName("n") val name: String? = null
        @SerializedName("on") val index: String? = null
        @SerializedName("mn") val outcomeName: String? = null
        /**
         * Here p is the price and v the value. RawOutcome reads p as categoryName and v as
         * coefficient.
         */
        @SerializedName("p") val price: String? = null
        @SerializedName("v") val value: String? = null
        @SerializedName("apid") val apId: String? = null
        @SerializedName("ma") val marketGroupId: String? = null
        @SerializedName("max") val maxAmount: String? = null
    }

    class Statistic {
        /**
         * A single object, although the key is plural.
         */
        @SerializedName("base_matches") val baseMatches: BaseMatch? = null
        @SerializedName("linked_events") val linkedEvents: List<LinkedEvent>? = null
    }

    /** The base match that this match belongs to (for example the main event of a special bet). */
    class BaseMatch {
        @SerializedName("id") val matchId: Long? = null
        @SerializedName("first_team") val firstTeam: String? = null
        @SerializedName("second_team") val secondTeam: String? = null
        @SerializedName("mstate") val matchState: String? = null
        @SerializedName("result") val result: String? = null
        @SerializedName("comment") val comment: String? = null
        @SerializedName("champ") val championName: String? = null
        @SerializedName("b") val betRadarId: String? = null
        @SerializedName("img_mt") val imageMt: String? = null
    }

    class LinkedEvent {
        @SerializedName("name") val name: String? = null
        @SerializedName("event_type_id") val eventTypeId: String? = null
        @SerializedName("match_id") val matchId: String? = null
        /**
         * The order is text, so sorting without parsing it compares strings: "10" comes before
         * "2".
         */
        @SerializedName("order") val order: String? = null
    }
}
