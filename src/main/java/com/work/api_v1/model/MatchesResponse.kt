/*
 * One champ with its matches, each match holding its stakes, parsed from nested JSON by Gson. The
 * key it is reused at two levels: at the top it fills matches, and inside a match it fills stakes,
 * so {"it":[{"id":5,"it":[{"v":1.5}]}]} gives matches[0].id 5 and matches[0].stakes[0].value 1.5.
 * Every property is read-only and starts as null, so values come only from parsing, and any key
 * the server leaves out stays null.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class MatchesResponse {

    @SerializedName("sid")
    val sportId: Int? = null

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("sn")
    val sportName: String? = null

    @SerializedName("n")
    val champName: String? = null

    @SerializedName("it")
    val matches: LinkedList<Match>? = null

    class Match {

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("n")
        val name: String? = null

        @SerializedName("c1")
        val team1Name: String? = null

        @SerializedName("c2")
        val team2Name: String? = null

        @SerializedName("t")
        val time: Long? = null

        @SerializedName("sc")
        val score: String? = null

        /**
         * Live status arrives as a string, while the status under b is an Int, so the two need
         * different handling.
         */
        @SerializedName("ms")
        val liveMatchStatus: String? = null

        @SerializedName("b")
        val lineMatchStatus: Int? = null

        @SerializedName("br")
        val betRadarId: Long? = null

        @SerializedName("scd")
        val scoreComment: String? = null

        @SerializedName("matchcom")
        val matchComment: String? = null

        @SerializedName("it")
        val stakes: LinkedList<Stake>? = null

        @SerializedName("hlv")
        val willBeVideo: String? = null

        @SerializedName("specVal")
        val specVal: String? = null

    }

    class Stake {

        @SerializedName("sh")
        val nameUTF8: String? = null

        @SerializedName("p")
        val nameOfCoefficient: String? = null

        @SerializedName("n")
        val name: String? = null

        /**
         * Stored as Float, which keeps about seven significant digits, and the string under v2 is
         * kept separately.
         */
        @SerializedName("v")
        val value: Float? = null

        @SerializedName("v2")
        val fractionalValue: String? = null

        @SerializedName("i")
        val nameAddition: String? = null

        @SerializedName("ma")
        val group: Int? = null

        @SerializedName("apid")
        val apid: String? = null

    }

}
