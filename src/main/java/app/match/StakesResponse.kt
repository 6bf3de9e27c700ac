package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedHashMap

class StakesResponse {

    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order entries were added. Keys
     * are Strings.
     */
    @ApiField("stakes_list") val stakes: LinkedHashMap<String, Stake>? = null
    @ApiField("max_bet_for_express") val maxBetForExpress: String? = null

    class Stake {
        @ApiField("bb") val betBlock: String? = null
        @ApiField("spid") val specId: Int? = null
        @ApiField("value") val value: String? = null
        @ApiField("id") val stakeId: String? = null
        @ApiField("deleted") val deleted: String? = null
        @ApiField("matchid") val matchId: Long? = null
        @ApiField("champid") val champId: String? = null
        /**
         * newMaxBet is a Float, while most amounts in Stake are Strings.
         */
        @ApiField("new_max_bet") val newMaxBet: Float? = null
        @ApiField("event_name") val eventName: String? = null
        @ApiField("matchname") val matchName: String? = null
        @ApiField("champname") val champName: String? = null
        @ApiField("sportname") val sportName: String? = null
        @ApiField("market_data") val marketData: String? = null
        @ApiField("specValOrdinar") val specValue: String? = null
        /**
         * This is typed Any?, so the value can take any shape. Check its runtime type before use.
         */
        @ApiField("dep") val deposit: Any? = null
        @ApiField("mtype") val marketType: String? = null
        @ApiField("matchstartdate") val matchStartDate: String? = null
    }

}
