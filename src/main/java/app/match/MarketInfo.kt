package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

class MarketInfo {

    @ApiField("id") val marketId: Long? = null
    @ApiField("sc") val sportCode: String? = null
    @ApiField("cc") val countryCode: String? = null
    @ApiField("mc") val marketCode: String? = null
    @ApiField("scd") val sportCodeName: String? = null
    @ApiField("ccc") val countryCodeName: String? = null
    @ApiField("t") val title: String? = null
    @ApiField("order") val order: Int? = null
    @ApiField("ci") val categoryId: String? = null
    /**
     * sportId is a String here, but an Int in SearchItem and BetEvent.
     */
    @ApiField("sid") val sportId: String? = null
    @ApiField("specVal") val specValue: String? = null
    @ApiField("status") val status: String? = null
    @ApiField("sm") val sportName: String? = null
    @ApiField("cm") val categoryName: String? = null
    @ApiField("ms") val marketSpec: String? = null
    @ApiField("n") val name: String? = null
    /**
     * Key "b" maps to betId, a Long, while most ids here are Strings.
     */
    @ApiField("b") val betId: Long? = null
    @ApiField("c1") val customOne: String? = null
    @ApiField("c2") val customTwo: String? = null
    @ApiField("rid") val requestId: String? = null
    @ApiField("lr") val lastResult: LastResult? = null
    @ApiField("img_mt") val imageMt: String? = null
    /**
     * Outcomes are read from key "it", not "outcomes".
     */
    @ApiField("it") val outcomes: LinkedList<Outcome>? = null

    class LastResult {
        @ApiField("t") val time: String? = null
        @ApiField("cN1") val competitorOne: String? = null
        @ApiField("cN2") val competitorTwo: String? = null
    }

    class Outcome {
        @ApiField("apid") val apId: String? = null
        /**
         * Outcome fields are all Strings, including index and priority, so parse them before
         * sorting numerically.
         */
        @ApiField("v") val variant: String? = null
        @ApiField("n") val name: String? = null
        @ApiField("id") val outcomeId: String? = null
        @ApiField("ma") val margin: String? = null
        @ApiField("i") val index: String? = null
        @ApiField("mg_id") val marketGroupId: String? = null
        @ApiField("sh") val shown: String? = null
        @ApiField("p") val priority: String? = null
    }

}
