/*
 * Models a stakes reply: a JSON object of stakes keyed by string, plus a maximum express bet held
 * as a string. Gson builds each map value as a Stake.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

class StakesResponse {

    /**
     * Declared as LinkedHashMap, so entries keep the key order of the JSON object; a duplicate key
     * makes Gson throw.
     */
    @SerializedName("stakes_list") val stakes: LinkedHashMap<String, Stake>? = null
    @SerializedName("max_bet_for_express") val maxBetForExpress: String? = null

    class Stake {
        @SerializedName("bb") val betBlock: String? = null
        @SerializedName("spid") val specId: Int? = null
        @SerializedName("value") val value: String? = null
        @SerializedName("id") val stakeId: String? = null
        @SerializedName("deleted") val deleted: String? = null
        @SerializedName("matchid") val matchId: Long? = null
        @SerializedName("champid") val champId: String? = null
        /**
         * Parsed as a Float, so large or precise amounts may round.
         */
        @SerializedName("new_max_bet") val newMaxBet: Float? = null
        @SerializedName("event_name") val eventName: String? = null
        @SerializedName("matchname") val matchName: String? = null
        @SerializedName("champname") val champName: String? = null
        @SerializedName("sportname") val sportName: String? = null
        @SerializedName("market_data") val marketData: String? = null
        @SerializedName("specValOrdinar") val specValue: String? = null
        /**
         * Typed Any, so Gson picks the runtime type from the JSON: strings stay strings, numbers
         * become Double, objects become maps and arrays become lists.
         */
        @SerializedName("dep") val deposit: Any? = null
        @SerializedName("mtype") val marketType: String? = null
        @SerializedName("matchstartdate") val matchStartDate: String? = null
    }

}
