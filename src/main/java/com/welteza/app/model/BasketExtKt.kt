/*
 * Offers a shared empty basket and read-only queries that look up basket items by stake apid and
 * filter them by BasketStakeState.
 */
@file:JvmName("BasketExtKt")

package com.welteza.app.model

import java.math.BigDecimal

val emptyBasket = Basket(
        systemList = listOf(),
        expressCoefficientValue = CoefficientValue(BigDecimal.ZERO, ""),
        maxBetForExpressOrSystem = BigDecimal.ZERO,
        basketItems = listOf(),
        expressBonusCoefficient = null,
        expressBonusList = listOf(),
        selectedApid = null
)

fun Basket?.normalStakesSize(): Int {
    // A null basket counts as zero, and only NORMAL items count, so items being added or deleted
    // are left out.
    return this?.basketItems?.count { it.state == BasketStakeState.NORMAL } ?: 0
}

/**
 * A null stake is never contained; a match counts only while NORMAL or ADDING, so an item being
 * deleted already reads as gone.
 */
fun Basket.containsStake(stake: Stake?): Boolean {
    if (stake == null) return false
    val existingBasketItem = this.basketItems.find { it.stake.apid == stake.apid }
    return existingBasketItem != null && (existingBasketItem.state == BasketStakeState.NORMAL || existingBasketItem.state == BasketStakeState.ADDING)
}

/**
 * True while the matching item is ADDING or DELETING; false when it is NORMAL or absent.
 */
fun Basket.stakeInProgress(stake: Stake): Boolean {
    val existingBasketItem = this.basketItems.find { it.stake.apid == stake.apid }
    return existingBasketItem != null && (existingBasketItem.state == BasketStakeState.ADDING || existingBasketItem.state == BasketStakeState.DELETING)
}

fun getFirstApid(items: List<BasketItem>): String? {
    return items.find { it.state == BasketStakeState.NORMAL }?.stake?.apid
}

fun getApidIfContains(apid: String?, items: List<BasketItem>): String? {
    return items.find { it.stake.apid == apid && it.state == BasketStakeState.NORMAL }?.stake?.apid
}

/** The shared empty basket, for callers that ask for it by call. */
@JvmName("emptyBasketOf")
fun getEmptyBasket(): Basket = emptyBasket
