/*
 * Declares suspending operations that each take the current Basket and return a Basket, built
 * either from a server response or from a change of item state.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Basket
import com.welteza.app.model.OrdinarBundle
import com.work.api_v1.model.BasketResponse

interface BasketMapper {
    suspend fun mapFromBasketResponse(response: BasketResponse, oldBasket: Basket): Basket
    /**
     * Single-item variants pick the item by its apid string.
     */
    suspend fun markAsDeleting(apid: String, oldBasket: Basket): Basket
    suspend fun markAsNormal(apid: String, oldBasket: Basket): Basket
    suspend fun markAsDeletingAll(oldBasket: Basket): Basket
    suspend fun markAsNormalAll(oldBasket: Basket): Basket
    suspend fun markAsSelected(apid: String, oldBasket: Basket): Basket
    suspend fun markAsAdding(ordinarBundle: OrdinarBundle, oldBasket: Basket): Basket
}
