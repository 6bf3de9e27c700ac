/*
 * Declares the contract for turning currencies and a selected currency id into list items.
 */
package com.welteza.app.ui.authFlow.register.chooseCurrency.mapper

import com.welteza.app.model.BetCurrency
import com.welteza.app.uiCore.listCore.FlexibleItem

interface ChooseCurrencyContentMapper {
    fun mapItems(currencyId: Int, currencies: List<BetCurrency>): List<FlexibleItem>
}
