/*
 * Gson model of one sport and championship slice that nests a list of matches, each of which nests
 * a list of stakes. All three classes override equals and hashCode to compare by field values, so
 * two separately parsed slices with the same content compare equal. List equality goes element by
 * element through these overrides, which makes order significant. Match leaves betRadarId and
 * specVal out of both methods, so two matches that differ only there count as equal.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SliceResponse {
    @SerializedName("sn") val sportName : String? = null
    @SerializedName("sid") val sportId : Int? = null
    @SerializedName("id") val id : Long? = null
    @SerializedName("cn") val champName : String? = null
    @SerializedName("it") val matches : LinkedList<Match>? = null
    /**
     * Returns false for null or for any non-SliceResponse argument. The matches lists are compared
     * with LinkedList.equals, which walks both lists in order and calls Match.equals on each pair.
     * Two slices holding the same matches in a different order are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is SliceResponse) return false
        return other.id == this.id &&
                other.sportName == this.sportName &&
                other.champName == this.champName &&
                other.sportId == this.sportId &&
                other.matches == this.matches
    }

    override fun hashCode(): Int {
        // Hashes a List of the same five fields that equals compares, so equal slices get equal
        // hashes. Null fields are allowed, because List.hashCode counts a null element as 0.
        return listOf(id, sportName, champName, sportId, matches).hashCode()
    }

    class Match {
        @SerializedName("id") val id : Long? = null
        @SerializedName("stat_base_match") val baseMatchId : Long? = null
        @SerializedName("b") val betRadarId : Long? = null
        @SerializedName("ms") val liveMatchStatus : String? = null
        @SerializedName("n") val name : String? = null
        @SerializedName("mc") val matchComment : String? = null
        @SerializedName("cc") val additionalComment : String? = null
        @SerializedName("c1") val team1Name : String? = null

        @SerializedName("c2") val team2Name : String? = null
        @SerializedName("t") val time : Long? = null
        @SerializedName("max") val max : Float? = null
        @SerializedName("sc") val score : String? = null
        @SerializedName("scd") val scoreComment : String? = null
        @SerializedName("specVal") val specVal : String? = null
        /**
         * Parsed from the same "it" key as SliceResponse.matches, one nesting level down.
         */
        @SerializedName("it") val stakes : LinkedList<Stake>? = null

        /**
         * Compares thirteen fields. Any change to a match's score, time, comments or stakes makes
         * the enclosing SliceResponse unequal as well.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is Match) return false
            return other.id == this.id &&
            other.liveMatchStatus == this.liveMatchStatus &&
            other.name == this.name &&
            other.time == this.time &&
            other.max == this.max  &&
            other.score == this.score  &&
            other.additionalComment == this.additionalComment &&
            other.matchComment == this.matchComment &&
            other.scoreComment == this.scoreComment &&
            other.team1Name == this.team1Name &&
            other.team2Name == this.team2Name &&
            other.baseMatchId == this.baseMatchId &&
            other.stakes == this.stakes
        }

        override fun hashCode(): Int {
            // Hashes exactly the thirteen fields that equals compares.
            return listOf(id, liveMatchStatus, name, time, max, score, additionalComment,
                matchComment, scoreComment, team1Name, team2Name, baseMatchId, stakes).hashCode()
        }
    }
    class Stake {
        @SerializedName("n") val name : String? = null
        @SerializedName("sh") val nameUTF8 : String ? = null
        @SerializedName("v") val value : Float? = null
        @SerializedName("v2") val fractionalValue : String? = null
        @SerializedName("i") val nameAddition : String? = null
        @SerializedName("p") val nameOfCoefficient : String? = null
        @SerializedName("apid") val apid : String? = null
        @SerializedName("ma") val group : Int? = null

        /**
         * All eight fields take part, so a change to any stake, including only its value, also
         * changes the equality of the enclosing Match and SliceResponse.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is Stake) return false
            return other.name == this.name &&
            other.nameUTF8 == this.nameUTF8 &&
            other.value == this.value &&
            other.fractionalValue == this.fractionalValue &&
            other.nameAddition == this.nameAddition &&
            other.nameOfCoefficient == this.nameOfCoefficient &&
            other.apid == this.apid &&
            other.group == this.group
        }

        /**
         * Uses the same eight fields as equals, in a List so that null fields hash as 0.
         */
        override fun hashCode(): Int {
            return listOf(name, nameUTF8, value, fractionalValue, nameAddition,
                nameOfCoefficient, apid, group).hashCode()
        }
    }
}
