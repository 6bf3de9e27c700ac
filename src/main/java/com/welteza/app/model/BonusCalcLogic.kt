/*
 * Turns a bonus amount and coefficient into a possible win using one of three strategy objects,
 * chosen by name through findImpl. BonusSum returns the amount, Default returns the product, and
 * NetGain returns the product minus the amount.
 */
package com.welteza.app.model

import java.math.BigDecimal

sealed class BonusCalcLogic {

    abstract fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal

    object BonusSum : BonusCalcLogic() {
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            return amount
        }
    }

    object NetGain : BonusCalcLogic() {
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            // For example, amount 10 and coefficient 2.5 give 25.0 - 10 = 15.0; the product is
            // computed in Double and read back through its string form.
            return BigDecimal((amount.toDouble() * coefficient.toDouble()).toString()) - amount
        }
    }

    object Default : BonusCalcLogic() {
        override fun calculatePossibleWin(amount: BigDecimal, coefficient: BigDecimal): BigDecimal {
            return BigDecimal((amount.toDouble() * coefficient.toDouble()).toString())
        }
    }

    companion object {

        /**
         * returns BonusCalcLogic impl by name
         *
         * @param name - name of bonus impl
         */
        fun findImpl(name: String?): BonusCalcLogic? {
            return when {
                // Matching ignores case and is null-safe, so a null or unknown name yields null.
                name.equals("bonus_sum", ignoreCase = true) -> BonusSum
                name.equals("net_gain", ignoreCase = true) -> NetGain
                name.equals("default", ignoreCase = true) -> Default
                else -> null
            }
        }
    }
}
