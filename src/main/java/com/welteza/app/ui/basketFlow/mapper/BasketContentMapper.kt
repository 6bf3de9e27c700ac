/*
 * Declares the contract that turns a basket and its type into the flat list of rows shown for it.
 */
package com.welteza.app.ui.basketFlow.mapper

import com.welteza.app.model.Basket
import com.welteza.app.model.BasketType
import com.welteza.app.uiCore.listCore.FlexibleItem

interface BasketContentMapper {

    fun mapBasketItems(basket: Basket, basketType: BasketType): List<FlexibleItem>

}
