/*
 * Gson model for a list of lines, each holding sport and championship details, two competitors,
 * timing values and a list of odds. Many JSON keys are one to three letters long, and the Kotlin
 * names given to them come only from the mappings below. Most values arrive as strings, including
 * is_live, starts_t and ms, so callers must parse them; only weight, sport_id, max and b are
 * numeric.
 */
package app.api

import com.google.gson.annotations.SerializedName

class LinesResponse {

    @SerializedName("data")
    val data: List<Line>? = null

    class Line {

        @SerializedName("id")
        val id: String? = null

        @SerializedName("sc")
        val statusCode: String? = null

        @SerializedName("cc")
        val categoryCode: String? = null

        @SerializedName("mc")
        val marketCode: String? = null

        @SerializedName("scd")
        val statusDescription: String? = null

        @SerializedName("ccc")
        val categoryClass: String? = null

        @SerializedName("weight")
        val weight: Long? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("sport_id")
        val sportId: Int? = null

        @SerializedName("champ_id")
        val champId: String? = null

        @SerializedName("rid")
        val resultId: String? = null

        @SerializedName("sport_name")
        val sportName: String? = null

        @SerializedName("champ_name")
        val champName: String? = null

        @SerializedName("c1")
        val firstCompetitor: String? = null

        @SerializedName("c2")
        val secondCompetitor: String? = null

        /**
         * A string rather than a Boolean, so any truth test has to compare its text.
         */
        @SerializedName("is_live")
        val isLive: String? = null

        @SerializedName("starts_t")
        val startsAt: String? = null

        @SerializedName("ms")
        val elapsedMs: String? = null

        /**
         * The only Float in the model; a missing key leaves it null rather than zero.
         */
        @SerializedName("max")
        val maxBet: Float? = null

        @SerializedName("specVal")
        val specifier: String? = null

        @SerializedName("b")
        val betFactor: Long? = null

        @SerializedName("odds")
        val odds: List<Odd>? = null
    }

    /**
     * Every odd field, the id included, is a nullable string mapped from a short JSON key.
     */
    class Odd {

        @SerializedName("apid")
        val apiId: String? = null

        @SerializedName("v")
        val variant: String? = null

        @SerializedName("n")
        val name: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("ma")
        val maxAmount: String? = null

        @SerializedName("i")
        val priority: String? = null

        @SerializedName("p")
        val info: String? = null

        @SerializedName("mg_id")
        val marketGroupId: String? = null

        @SerializedName("sh")
        val shortLabel: String? = null
    }
}
