/*
 * Describes an express bet: an optional maximum stake, the base and bonus-adjusted coefficients,
 * and which bonus rule applies. The rule is a sealed BonusStrategy, and hasBonus is derived from
 * it once, at construction.
 */
package com.welteza.app.model

import app.drive.Coefficient
import java.io.Serializable
import java.math.BigDecimal

data class Express(
    val maxBet: BigDecimal?,
    private val coefficient: Coefficient,
    val bonusStrategy: BonusStrategy,
    val coefficientWithBonus: Coefficient,
) : Serializable {

    /**
     * The when is exhaustive over the sealed class, so a new strategy won't compile until it is
     * listed here; only Classic and Extra grant a bonus.
     */
    val hasBonus: Boolean = when (bonusStrategy) {
        is BonusStrategy.NotEnoughItems,
        is BonusStrategy.InsufficientCoefficient -> false
        is BonusStrategy.Classic,
        is BonusStrategy.Extra -> true
    }

    sealed class BonusStrategy {
        data class Classic(val multiplier: Multiplier) : BonusStrategy() {
            enum class Multiplier {
                TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN
            }
        }

        object NotEnoughItems : BonusStrategy()
        object InsufficientCoefficient : BonusStrategy()

        data class Extra(val multiplier: Multiplier) : BonusStrategy() {
            enum class Multiplier {
                FIFTEEN, TWENTY, THIRTY, FORTY, FIFTY, SIXTY, SEVENTY, EIGHTY, NINETY, ONE_HUNDRED
            }
        }
    }

    companion object {
        val MIN_BONUS_COEFFICIENT: BigDecimal = "2.5".toBigDecimal()
        val MIN_COEFFICIENT_FOR_EXTRA: BigDecimal = "1.3".toBigDecimal()
    }
}
