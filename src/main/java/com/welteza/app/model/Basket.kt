/*
 * Holds one basket snapshot and finds its selected item by matching each item's stake apid against
 * selectedApid.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

data class Basket(
        val systemList: List<BasketSystem>,
        val expressCoefficientValue: CoefficientValue,
        val maxBetForExpressOrSystem: BigDecimal?,
        val basketItems: List<BasketItem>,
        val expressBonusCoefficient: CoefficientValue?,
        val expressBonusList: List<ExpressBonus>,
        val selectedApid: String?
) : Serializable {

    val selectedBasketItem: BasketItem?
        get() = basketItems.firstOrNull { it.stake.apid == selectedApid }

    /**
     * Gives null instead of indexOfFirst's -1 when no item's stake apid matches selectedApid.
     */
    val selectedBasketItemPosition: Int?
        get() = basketItems.indexOfFirst { it.stake.apid == selectedApid }.takeIf { it >= 0 }
}
