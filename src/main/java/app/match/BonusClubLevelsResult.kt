/*
 * Holds the bonus club's level table as Gson reads it. Every field, counts and amounts included,
 * is a nullable string that readers must parse.
 */
package app.match

import com.google.gson.annotations.SerializedName

/** The levels of the bonus club, each with its bet amounts, free bets and cashback. */
class BonusClubLevelsResult {
    /**
     * Stays null when the reply has no levels key. Rows keep the order of the JSON array.
     */
    @SerializedName("levels") val levels: List<Level>? = null

    class Level {
        @SerializedName("level_number") val levelNumber: String? = null
        @SerializedName("level_name") val levelName: String? = null
        @SerializedName("start_bets_amount") val startBetsAmount: String? = null
        @SerializedName("end_bets_amount") val endBetsAmount: String? = null
        @SerializedName("freebet_count") val freebetCount: String? = null
        @SerializedName("freebet_value") val freebetValue: String? = null
        @SerializedName("cashback_in_percent") val cashBackInPercent: String? = null
        @SerializedName("cashback_max_in_money") val cashBackMaxInMoney: String? = null
    }
}
