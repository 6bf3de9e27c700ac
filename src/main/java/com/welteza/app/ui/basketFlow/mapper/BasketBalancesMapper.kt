/*
 * Declares a single mapping operation that takes no input and returns nothing.
 */
package com.welteza.app.ui.basketFlow.mapper

interface BasketBalancesMapper {

    fun mapBalances()

}
