/*
 * Builds the row list for a basket screen: one row per basket item in NORMAL state, then an
 * optional express bonus row, then a clear-basket row last. A row is marked selected when its
 * stake apid equals that of the basket's selected item, and only when the basket type allows
 * selection.
 */
package com.welteza.app.ui.basketFlow.mapper

import com.welteza.app.model.Basket
import com.welteza.app.model.BasketStakeState
import com.welteza.app.model.BasketType
import com.welteza.app.model.normalStakesSize
import com.welteza.app.ui.basketFlow.item.BasketClearItem
import com.welteza.app.ui.basketFlow.item.BasketListItem
import com.welteza.app.ui.basketFlow.item.ExpressBonusCoefficientItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class BasketContentMapperImpl : BasketContentMapper {

    override fun mapBasketItems(basket: Basket, basketType: BasketType): List<FlexibleItem> {
        // Yields no rows at all, not even the clear row, when normalStakesSize reports zero.
        if (basket.normalStakesSize() == 0) return emptyList()

        return mutableListOf<FlexibleItem>().apply {
            val selectedBasketItem = basket.selectedBasketItem

            basket.basketItems
                .forEach { basketItem ->

                    if (basketItem.state == BasketStakeState.NORMAL) {
                        val isSelected = if (basketType.canSelectBasketItem) {
                            val defActivePoint = basketItem.stake.apid
                            val selectedBasketItemActivePoint = selectedBasketItem?.stake?.apid

                            // If nothing is selected, the right side is null, so the match holds
                            // only for a null apid.
                            defActivePoint == selectedBasketItemActivePoint
                        } else {
                            false
                        }

                        add(
                            BasketListItem(
                                basketItem,
                                isSelected,
                                basketType.canSelectBasketItem
                            )
                        )
                    }
                }

            basket.expressBonusCoefficient?.let {
                // The bonus row is added only when the basket has a coefficient and the type is
                // EXPRESS.
                if (basketType == BasketType.EXPRESS) {
                    add(
                        ExpressBonusCoefficientItem(it)
                    )
                }
            }
            // Whenever any rows are produced, the clear row is the last one.
            add(BasketClearItem())
        }
    }
}
