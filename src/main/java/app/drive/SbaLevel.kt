/*
 * Describes one level: VIP flag, freebet count and value, start and end bet amounts, and optional
 * cashback terms.
 */
package app.drive

import java.io.Serializable
import java.math.BigDecimal

/**
 * Both cashback fields are nullable, so a level may carry no cashback.
 */
data class SbaLevel(
    val isVip: Boolean,
    val levelName: String,
    val levelNumber: Int,
    val freebetCount: Int,
    val freebetValue: BigDecimal,
    val endBetsAmount: BigDecimal,
    val startBetsAmount: BigDecimal,
    val cashBackInPercent: BigDecimal?,
    val cashBackMaxInMoney: BigDecimal?
) : Serializable
