/*
 * Gson model of one match's detail response: match header fields, a list of stake categories that
 * each hold their stakes, and an optional statistic block with a base match and linked events.
 * Unlike SliceResponse, every scalar here is typed String, ids and odds included. None of these
 * classes override equals or hashCode, so instances compare by identity.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class StakesResponse {
    @SerializedName("n") val matchName : String? = null
    @SerializedName("video_id") val videoId : String? = null
    @SerializedName("sport_id") val sportId : String? = null
    @SerializedName("id") val matchId : String? = null
    @SerializedName("sn") val sportName : String? = null
    @SerializedName("specVal") val specVal : String? = null
    @SerializedName("champid") val champId : String? = null
    @SerializedName("cn") val champName : String? = null
    @SerializedName("b") val betRadarId : String? = null
    @SerializedName("ms") val liveMatchStatus : String? = null
    @SerializedName("bl") val lineMatchStatus : String? = null
    @SerializedName("mc") val matchComment : String? = null
    @SerializedName("c1") val team1Name : String? = null
    @SerializedName("c2") val team2Name : String? = null
    @SerializedName("t") val matchTime : String? = null
    @SerializedName("sc") val score : String? = null
    @SerializedName("ball") val ball : String? = null
    /**
     * Categories arrive under "it", but each Category keeps its stakes under "i".
     */
    @SerializedName("it") val categories : LinkedList<Category>? = null
    /**
     * Stays null when the response has no "statistic" key, because the no-argument construction
     * leaves the default in place.
     */
    @SerializedName("statistic") val statistic : Statistic? = null

    class Category {
        @SerializedName("id") val categoryId : String? = null
        @SerializedName("n") val categoryName : String? = null
        @SerializedName("i") val stakes: LinkedList<Stake>? = null
    }
    class Stake {
        @SerializedName("n") val stakeName : String? = null
        /**
         * A String here, whereas SliceResponse.Stake parses the same "v" key as Float?. Any
         * numeric use needs a conversion and must handle that conversion failing.
         */
        @SerializedName("v") val value : String? = null
        @SerializedName("v2") val fractionalValue : String? = null
        @SerializedName("on") val originalName : String? = null
        @SerializedName("apid") val apId : String? = null
        @SerializedName("ma") val group : String? = null
    }

    class Statistic {
        @SerializedName("base_matches") val baseMatch : BaseMatch? = null
        /**
         * Declared as List, not LinkedList, so Gson fills it with its default List implementation.
         */
        @SerializedName("linked_events") val linkedMatches : List<LinkedMatch>? = null
    }

    class BaseMatch {
        @SerializedName("comment") val comment : String? = null
        @SerializedName("champ") val champ : String? = null
        @SerializedName("date") val date : String? = null
        @SerializedName("first_team") val firstTeam : String? = null
        @SerializedName("second_team") val secondTeam : String? = null
        @SerializedName("result") val result : String? = null
        @SerializedName("id") val id : String? = null
    }

    class LinkedMatch {
        @SerializedName("name") val name : String? = null
        @SerializedName("event_type_id") val eventTypeId : String? = null
        @SerializedName("match_id") val matchId : String? = null
        @SerializedName("mstate") val matchStatus : String? = null
        @SerializedName("order") val order : String? = null
    }
}
