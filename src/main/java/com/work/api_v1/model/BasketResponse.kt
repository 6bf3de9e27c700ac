/*
 * Basket reply model: express bonuses and stakes arrive as JSON objects keyed by string and are
 * decoded into LinkedHashMaps, which keep the order the keys appear in, and each stake may carry
 * its own list of bonus items.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * All three top-level fields are null when their keys are missing, so callers must null-check
 * before iterating the maps.
 */
class BasketResponse {

    //"bonus_exp"
    @SerializedName("bonus_exp")
    val expressBonuses: LinkedHashMap<String, BonusExpressItem>? = null

    //"max_bet_for_express"
    @SerializedName("max_bet_for_express")
    val maxBetForExpress: String? = null

    //"stakes_list"
    @SerializedName("stakes_list")
    val stakesList: LinkedHashMap<String, StakeListItem>? = null


    /**
     * Entry of a stake's bonuses list; summ and minKoef are kept as the strings received, bonusId
     * as a Long.
     */
    class BonusItem {

        //"bonus_id"
        @SerializedName("bonus_id")
        val bonusId: Long? = null

        //"min_koef"
        @SerializedName("min_koef")
        val minKoef: String? = null

        //"summ"
        @SerializedName("summ")
        val summ: String? = null

        //"title"
        @SerializedName("title")
        val title: String? = null
    }

    /**
     * Value type of expressBonuses; min_odd is read into coef as a Float.
     */
    class BonusExpressItem {

        //"min_odd"
        @SerializedName("min_odd")
        val coef: Float? = null
    }

    /**
     * One stake, the value type of stakesList; mtype is held as the string isLiveString rather
     * than a Boolean, and deleted is a nullable Boolean, so a missing key differs from false.
     */
    class StakeListItem {

        //"bb"
        @SerializedName("bb")
        val bb: String? = null

        //bonuses
        @SerializedName("bonuses")
        val bonuses: LinkedList<BonusItem>? = null

        //champname
        @SerializedName("champname")
        val champName: String? = null

        //deleted
        @SerializedName("deleted")
        val deleted: Boolean? = null

        //event_name
        @SerializedName("event_name")
        val eventName: String? = null

        //"id"
        @SerializedName("id")
        val id: Long? = null

        //"mtype"
        @SerializedName("mtype")
        val isLiveString: String? = null

        //"market_data"
        @SerializedName("market_data")
        val marketData: String? = null

        //"matchid"
        @SerializedName("matchid")
        val matchId: Long? = null

        //matchname
        @SerializedName("matchname")
        val matchName: String? = null

        //"matchstartdate"
        @SerializedName("matchstartdate")
        val matchStartDate: Long? = null

        //new_max_bet
        @SerializedName("new_max_bet")
        val newMaxBet: Float? = null

        //"spid"
        @SerializedName("spid")
        val spId: Int? = null

        //sportname
        @SerializedName("sportname")
        val sportName: String? = null

        //"v2"
        @SerializedName("v2")
        val v2: String? = null

        //"value"
        @SerializedName("value")
        val value: Float? = null
    }
}
