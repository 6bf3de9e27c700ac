/*
 * Callback contract, built on the list callback type, for selecting or removing a basket item,
 * clearing the basket and opening express-bonus info.
 */
package com.welteza.app.ui.basketFlow.event

import com.welteza.app.model.BasketItem
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface BasketEvents : FlexibleCallback {
    fun basketItemSelected(basketItem: BasketItem)

    fun removeFromBasket(basketItem: BasketItem)

    fun clearBasket()

    fun onExpressBonusInfoClick()
}
