/*
 * Coupon of items, each pairing a stake with its match and a dependency map, plus nullable system
 * and express maximum bets.
 */
package app.drive

import java.io.Serializable
import java.math.BigDecimal

data class Coupon(
	val items: List<Item>,
	val systemMaxBet: BigDecimal?,
	val expressMaxBet: BigDecimal?,
) : Serializable {
	data class Item(
		val id: String,
		val stake: Stake,
		val match: Match,
		val dependencies: Map<String, Int>
	) : Serializable
}
