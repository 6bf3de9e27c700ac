/*
 * Decides whether a bonus may be applied to a bet, with one filter per bet kind: system, ordinar
 * or express. Each filter answers isAllowed for one bonus. A LocalBonus never passes. A
 * ServerBonus passes only when its allowed kind covers the bet and the bet's coefficient reaches
 * the bonus minimum.
 */
package com.welteza.app.model

import app.drive.BonusAllowed
import app.drive.Coefficient
import app.drive.Stake

sealed class BonusBalanceFilter {

    abstract fun isAllowed(bonusBonus: Bonus): Boolean

    object ForSystemBet : BonusBalanceFilter() {
        /**
         * System bets reject every bonus, whatever its kind.
         */
        override fun isAllowed(bonusBonus: Bonus): Boolean = false
    }

    data class ForOrdinarBet(val stake: Stake) : BonusBalanceFilter() {
        override fun isAllowed(bonusBonus: Bonus): Boolean = when (bonusBonus) {
            is Bonus.LocalBonus -> false
            is Bonus.ServerBonus -> {
                bonusBonus.allowed in arrayOf(BonusAllowed.ORDINAR, BonusAllowed.ORDINAR_AND_EXPRESS)
                        && stake.coefficient.valueBigDecimal >= bonusBonus.minCoefficient.valueBigDecimal
            }
        }
    }

    data class ForExpressBet(val coefficientWithBonus: Coefficient) : BonusBalanceFilter() {
        override fun isAllowed(bonusBonus: Bonus): Boolean = when (bonusBonus) {
            is Bonus.LocalBonus -> false
            is Bonus.ServerBonus -> {
                bonusBonus.allowed in arrayOf(BonusAllowed.EXPRESS, BonusAllowed.ORDINAR_AND_EXPRESS)
                        && coefficientWithBonus.valueBigDecimal >= bonusBonus.minCoefficient.valueBigDecimal
            }
        }
    }
}
