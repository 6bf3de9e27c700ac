/*
 * Pairs a stake with its match, market id, closed flag and BasketStakeState.
 */
package com.welteza.app.model

import java.io.Serializable

data class BasketItem(
    val state: BasketStakeState,
    val closedForBet: Boolean,
    val marketId: String,
    val match: LightMatch,
    val stake: Stake
) : Serializable
