/*
 * Describes the six kinds of bet that can be placed: Express, Ordinar and System, each either with
 * a stake the user typed or paid from a Bonus. Every variant returns its stake as text through
 * amount() and keeps a BigDecimal copy in amountBd. Typed stakes are parsed from the text, and
 * bonus variants derive both forms from bonus.value.
 */
package com.welteza.app.model

import app.drive.Bet
import java.math.BigDecimal
import app.common.util.parseBigDecimal
import app.common.util.toPlainDecimal

sealed interface PlaceBet {
    /** The stake as the user typed it. */
    fun amount(): String

    data class Express(val amount: String) : PlaceBet {
        override fun amount() = amount
        /**
         * When parseBigDecimal returns null the stake counts as BigDecimal.ZERO, so amountBd is
         * never null.
         */
        val amountBd = amount.parseBigDecimal() ?: BigDecimal.ZERO
    }

    data class ExpressBonus(val bonus: Bonus) : PlaceBet {
        override fun amount() = amount
        /**
         * The text is rendered from bonus.value, so amount() and amountBd come from the same bonus
         * number.
         */
        val amount = bonus.value.toPlainDecimal()
        val amountBd = bonus.value
    }

    data class Ordinar(
        val apid: String,
        val value: String,
        val event: Bet.Event,
        val isLive: Boolean,
        val amount: String,
    ) : PlaceBet {
        override fun amount() = amount
        val amountBd = amount.parseBigDecimal() ?: BigDecimal.ZERO
    }

    data class OrdinarBonus(
        val apid: String,
        val value: String,
        val event: Bet.Event,
        val bonus: Bonus,
        val isLive: Boolean,
    ) : PlaceBet {
        override fun amount() = amount
        val amount = bonus.value.toPlainDecimal()
        val amountBd = bonus.value
    }

    data class System(
        val item: SystemBet.Item,
        val amount: String,
    ) : PlaceBet {
        override fun amount() = amount
        val amountBd = amount.parseBigDecimal() ?: BigDecimal.ZERO
    }

    data class SystemBonus(
        val item: SystemBet.Item,
        val bonus: Bonus,
    ) : PlaceBet {
        override fun amount() = amount
        val amount = bonus.value.toPlainDecimal()
        val amountBd = bonus.value
    }
}
