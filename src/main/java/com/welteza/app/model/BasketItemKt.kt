/*
 * Builds a BASKET-sourced OrdinarBundle from an item's stake and match, falling back to
 * Stake.default and LightMatch.default when the item is null.
 */
@file:JvmName("BasketItemKt")

package com.welteza.app.model

fun BasketItem?.asOrdinarBundle(): OrdinarBundle {
    return this?.let {
        OrdinarBundle(
            this.stake,
            this.match,
            OrdinarBundle.From.BASKET
        )
    } ?: OrdinarBundle(
        Stake.default,
        LightMatch.default,
        OrdinarBundle.From.BASKET
    )
}
