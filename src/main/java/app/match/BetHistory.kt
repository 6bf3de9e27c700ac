package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

class BetHistory {

    /**
     * count is read separately from betList, so it need not equal betList's size.
     */
    @ApiField("count") val count: Int? = null
    @ApiField("bet_list") val betList: LinkedList<Bet>? = null

    class Bet {
        /**
         * trueBetId and betId are distinct Long keys, so keep them apart when looking bets up.
         */
        @ApiField("true_bet_id") val trueBetId: Long? = null
        @ApiField("bet_timestamp") val betTimestamp: String? = null
        @ApiField("pay_sum") val paySum: String? = null
        /**
         * result is an Int both per bet and per event, and each may be null independently.
         */
        @ApiField("result") val result: Int? = null
        @ApiField("bet_type") val betType: String? = null
        @ApiField("bet_id") val betId: Long? = null
        @ApiField("total_bet") val totalBet: String? = null
        @ApiField("btype") val betTypeCode: Int? = null
        @ApiField("calc_cashout_sum") val calcCashoutSum: String? = null
        @ApiField("bet_status") val betStatus: String? = null
        /**
         * Flags such as cashoutAllowed, bonus, virtual and bingo are Strings, not Booleans, so
         * compare text.
         */
        @ApiField("cashout_allowed") val cashoutAllowed: String? = null
        @ApiField("bonus") val bonus: String? = null
        @ApiField("bonus_id") val bonusId: Int? = null
        @ApiField("bonus_state") val bonusState: String? = null
        @ApiField("bet_number") val betNumber: Long? = null
        @ApiField("sportgamestv") val sportGamesTv: String? = null
        @ApiField("spribe") val spribe: String? = null
        @ApiField("superexpress") val superExpress: String? = null
        /**
         * sysCount and sysSize are nullable Ints, so check both before combining them.
         */
        @ApiField("sys_count") val sysCount: Int? = null
        @ApiField("sys_size") val sysSize: Int? = null
        @ApiField("virtual") val virtual: String? = null
        @ApiField("bingo") val bingo: String? = null
        @ApiField("type_name") val typeName: String? = null
        @ApiField("events") val events: LinkedList<BetEvent>? = null

        class BetEvent {
            @ApiField("matchname") val matchName: String? = null
            @ApiField("eventname") val eventName: String? = null
            @ApiField("champname") val champName: String? = null
            @ApiField("mdttm") val matchTime: String? = null
            @ApiField("result") val result: Int? = null
            @ApiField("eventid") val eventId: String? = null
            @ApiField("matchid") val matchId: Long? = null
            @ApiField("koefnum") val koefNum: String? = null
            @ApiField("sport_id") val sportId: Int? = null
            @ApiField("value") val value: String? = null
            @ApiField("begun") val begun: String? = null
        }
    }

}
