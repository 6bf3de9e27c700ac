package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** The levels of the bonus club, each with its bet amounts, free bets and cashback. */
class BonusClubLevelsResult {
    @ApiField("levels") val levels: List<Level>? = null

    class Level {
        @ApiField("level_number") val levelNumber: String? = null
        @ApiField("level_name") val levelName: String? = null
        @ApiField("start_bets_amount") val startBetsAmount: String? = null
        @ApiField("end_bets_amount") val endBetsAmount: String? = null
        @ApiField("freebet_count") val freebetCount: String? = null
        @ApiField("freebet_value") val freebetValue: String? = null
        @ApiField("cashback_in_percent") val cashBackInPercent: String? = null
        @ApiField("cashback_max_in_money") val cashBackMaxInMoney: String? = null
    }
}
