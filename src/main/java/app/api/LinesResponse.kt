package app.api

import com.google.gson.annotations.SerializedName as b_2

class LinesResponse {

    @b_2("data")
    val data: List<Line>? = null

    /**
     * isLive, startsAt and elapsedMs are Strings, while weight and betFactor are Long; parse
     * before numeric use.
     */
    class Line {

        @b_2("id")
        val id: String? = null

        @b_2("sc")
        val statusCode: String? = null

        @b_2("cc")
        val categoryCode: String? = null

        @b_2("mc")
        val marketCode: String? = null

        @b_2("scd")
        val statusDescription: String? = null

        @b_2("ccc")
        val categoryClass: String? = null

        @b_2("weight")
        val weight: Long? = null

        @b_2("name")
        val name: String? = null

        /**
         * An Int, matching SportsResponse.Sport.sportId, so the two compare without conversion.
         */
        @b_2("sport_id")
        val sportId: Int? = null

        @b_2("champ_id")
        val champId: String? = null

        @b_2("rid")
        val resultId: String? = null

        @b_2("sport_name")
        val sportName: String? = null

        @b_2("champ_name")
        val champName: String? = null

        @b_2("c1")
        val firstCompetitor: String? = null

        @b_2("c2")
        val secondCompetitor: String? = null

        @b_2("is_live")
        val isLive: String? = null

        @b_2("starts_t")
        val startsAt: String? = null

        @b_2("ms")
        val elapsedMs: String? = null

        /**
         * A Float, so decimal amounts are approximate; avoid exact equality checks.
         */
        @b_2("max")
        val maxBet: Float? = null

        @b_2("specVal")
        val specifier: String? = null

        @b_2("b")
        val betFactor: Long? = null

        @b_2("odds")
        val odds: List<Odd>? = null
    }

    /**
     * Every Odd field is a nullable String, including maxAmount and priority; parse before numeric
     * use.
     */
    class Odd {

        @b_2("apid")
        val apiId: String? = null

        @b_2("v")
        val variant: String? = null

        @b_2("n")
        val name: String? = null

        @b_2("id")
        val id: String? = null

        @b_2("ma")
        val maxAmount: String? = null

        @b_2("i")
        val priority: String? = null

        @b_2("mg_id")
        val info: String? = null

        @b_2("p")
        val marketGroupId: String? = null

        @b_2("sh")
        val shortLabel: String? = null
    }
}
