/*
 * Turns each bonus club level's string fields into a typed SbaLevel list in input order, and
 * treats a null levels list as empty.
 */
package app.mapping

import app.drive.SbaLevel
import app.match.BonusClubLevelsResult
import java.math.BigDecimal

object CoefficientMapper {

    fun mapCoefficients(data: BonusClubLevelsResult): List<SbaLevel> {
        val list = ArrayList<SbaLevel>()

        val levels = data.levels ?: emptyList()

        levels.forEach { item ->
            // Levels without a number or a start amount are skipped
            val levelNum = item.levelNumber?.toIntOrNull() ?: return@forEach
            val startAmount = item.startBetsAmount?.toBigDecimalOrNull() ?: return@forEach

            // Scales the parsed fraction by 100, so "0.05" becomes 5.00; a missing or unparsable
            // value stays null.
            val cashbackPercent = item.cashBackInPercent?.toBigDecimalOrNull()?.multiply(BigDecimal(100))
            // Any parsable cashback value, even zero, marks the level as VIP.
            val hasCashback = cashbackPercent != null

            val sbaLevel = SbaLevel(
                levelName = item.levelName ?: "",
                levelNumber = levelNum,
                freebetCount = item.freebetCount?.toIntOrNull() ?: 0,
                freebetValue = item.freebetValue?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                endBetsAmount = item.endBetsAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                startBetsAmount = startAmount,
                cashBackInPercent = cashbackPercent,
                cashBackMaxInMoney = item.cashBackMaxInMoney?.toBigDecimalOrNull(),
                isVip = hasCashback
            )
            list.add(sbaLevel)
        }

        // Skipped levels leave no entry, so the result can be shorter than the input.
        return list
    }
}
