/*
 * Gson target for the bet history reply: a count plus a list of bets, each holding its own list of
 * events. Every property is a nullable val that only Gson sets, so reading code must handle null
 * at each level: list, bet and event. Dates arrive as numbers, while money, odds and most flags
 * stay raw strings. This means callers parse and compare them against the server's own values.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class HistoryResponse {
    @SerializedName("bet_list")
    val betList: LinkedList<Item>? = null

    /**
     * Read as sent, separately from betList; nothing here ties it to betList's size.
     */
    @SerializedName("count")
    val count: Int? = null

    /**
     * One bet. It keeps two numeric ids: id from true_bet_id and number from bet_id.
     */
    class Item {
        @SerializedName("true_bet_id")
        val id: Long? = null

        @SerializedName("dttm")
        val date: Long? = null

        /**
         * Unlike date, which arrives as a number, this stays a raw string and needs its own
         * parsing.
         */
        @SerializedName("co_time")
        val cashOutDate: String? = null

        /**
         * Money and odds fields in Item (amount, finalOdd, toPay, cashOutSum, cashOutAmount) are
         * strings, so any arithmetic must parse them first.
         */
        @SerializedName("total_bet")
        val amount: String? = null

        /**
         * A list of integers from results, held apart from the single result integer further down.
         */
        @SerializedName("results")
        val results: LinkedList<Int>? = null

        @SerializedName("events")
        val events: LinkedList<Event>? = null

        @SerializedName("final_odd")
        val finalOdd: String? = null

        @SerializedName("pay_sum")
        val toPay: String? = null

        @SerializedName("cashout_result")
        val cashOutResult: Int? = null

        @SerializedName("calc_cashout_sum")
        val cashOutSum: String? = null

        /**
         * Holds the raw string under the bet_type key. The integer under btype is read separately
         * into betType.
         */
        @SerializedName("bet_type")
        val isLive: String? = null

        /**
         * The is-prefixed properties from here on are strings, not booleans, so a check must
         * compare against the server's values.
         */
        @SerializedName("is_odd")
        val isOdd: String? = null

        @SerializedName("bonus")
        val isBonus: String? = null

        @SerializedName("bingo")
        val isBingo: String? = null

        @SerializedName("sportgamestv")
        val isSportGamesTv: String? = null

        @SerializedName("superexpress")
        val isSuperExpress: String? = null

        /**
         * Filled from bet_status as a string.
         */
        @SerializedName("bet_status")
        val isCalculated: String? = null

        @SerializedName("bet_id")
        val number: Long? = null

        @SerializedName("type_name")
        val typeName: String? = null

        @SerializedName("result")
        val result: Int? = null

        @SerializedName("result_text")
        val resultText: String? = null

        /**
         * Three integers and one text field describe a system bet. Each one is null when its key
         * is absent.
         */
        @SerializedName("sys_count")
        val systemCount: Int? = null

        @SerializedName("sys_size")
        val systemSize: Int? = null

        @SerializedName("sys_combi")
        val systemCombinationCount: Int? = null

        @SerializedName("sys_size_text")
        val systemText: String? = null

        @SerializedName("bonus_id")
        val bonusId: Int? = null

        @SerializedName("btype")
        val betType: Int? = null

        @SerializedName("virtual")
        val isVirtual: String? = null

        @SerializedName("cashout_amount")
        val cashOutAmount: String? = null

        @SerializedName("cashout_allowed")
        val cashOutAllowed: String? = null

        /**
         * One event inside a bet. Its date comes from mdttm, apart from the bet's own dttm.
         */
        class Event {
            @SerializedName("mdttm")
            val date: Long? = null

            @SerializedName("sport_id")
            val sportId: Int? = null

            @SerializedName("champname")
            val champName: String? = null

            @SerializedName("eventid")
            val eventId: Long? = null

            @SerializedName("matchid")
            val matchId: Long? = null

            @SerializedName("eventname")
            val eventName: String? = null

            @SerializedName("matchname")
            val matchName: String? = null

            @SerializedName("value")
            val value: String? = null

            @SerializedName("is_odd")
            val isOdd: String? = null

            @SerializedName("old_price")
            val oldToPay: String? = null

            /**
             * Carries the rec_msg_text string.
             */
            @SerializedName("rec_msg_text")
            val reviewTheAllocation: String? = null

            @SerializedName("result")
            val result: Int? = null

            @SerializedName("result_text")
            val resultText: String? = null

            /**
             * The begun key arrives as a string, not a boolean.
             */
            @SerializedName("begun")
            val matchStarted: String? = null
        }
    }
}
