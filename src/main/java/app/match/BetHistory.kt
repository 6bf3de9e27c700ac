/*
 * Models a bet-history JSON reply: a count plus a list of bets, and each bet carries its own list
 * of events, all filled by Gson through the SerializedName keys. Every field defaults to null, so
 * a key missing from the JSON leaves null rather than a zero or an empty list, and callers must
 * check each one.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class BetHistory {

    @SerializedName("count") val count: Int? = null
    /**
     * Declared as LinkedList, so Gson builds that concrete list type; the count field is read
     * separately and nothing here ties it to this list's size.
     */
    @SerializedName("bet_list") val betList: LinkedList<Bet>? = null

    class Bet {
        @SerializedName("true_bet_id") val trueBetId: Long? = null
        @SerializedName("bet_timestamp") val betTimestamp: String? = null
        @SerializedName("pay_sum") val paySum: String? = null
        @SerializedName("result") val result: Int? = null
        @SerializedName("bet_type") val betType: String? = null
        @SerializedName("bet_id") val betId: Long? = null
        @SerializedName("total_bet") val totalBet: String? = null
        /**
         * The key "btype" is distinct from "bet_type" above: this one is parsed as a number, the
         * other as a string.
         */
        @SerializedName("btype") val betTypeCode: Int? = null
        @SerializedName("calc_cashout_sum") val calcCashoutSum: String? = null
        @SerializedName("bet_status") val betStatus: String? = null
        @SerializedName("cashout_allowed") val cashoutAllowed: String? = null
        @SerializedName("bonus") val bonus: String? = null
        @SerializedName("bonus_id") val bonusId: Int? = null
        @SerializedName("bonus_state") val bonusState: String? = null
        @SerializedName("bet_number") val betNumber: Long? = null
        @SerializedName("sportgamestv") val sportGamesTv: String? = null
        @SerializedName("spribe") val spribe: String? = null
        @SerializedName("superexpress") val superExpress: String? = null
        @SerializedName("sys_count") val sysCount: Int? = null
        @SerializedName("sys_size") val sysSize: Int? = null
        @SerializedName("virtual") val virtual: String? = null
        @SerializedName("bingo") val bingo: String? = null
        @SerializedName("type_name") val typeName: String? = null
        /**
         * Nested events keep JSON order in a LinkedList; the field is null when the bet has no
         * "events" key.
         */
        @SerializedName("events") val events: LinkedList<BetEvent>? = null

        class BetEvent {
            @SerializedName("matchname") val matchName: String? = null
            @SerializedName("eventname") val eventName: String? = null
            @SerializedName("champname") val champName: String? = null
            @SerializedName("mdttm") val matchTime: String? = null
            @SerializedName("result") val result: Int? = null
            @SerializedName("eventid") val eventId: String? = null
            /**
             * matchid is a Long here while eventid stays a string, so a non-numeric matchid fails
             * parsing.
             */
            @SerializedName("matchid") val matchId: Long? = null
            @SerializedName("koefnum") val koefNum: String? = null
            @SerializedName("sport_id") val sportId: Int? = null
            @SerializedName("value") val value: String? = null
            @SerializedName("begun") val begun: String? = null
        }
    }

}
