/*
 * Basket kinds; only ORDINAR allows selecting a single basket item.
 */
package com.welteza.app.model

enum class BasketType(
        val canSelectBasketItem: Boolean
) {
    ORDINAR(true),
    EXPRESS(false),
    SYSTEM(false)
}
