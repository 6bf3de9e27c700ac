/*
 * Turns each BetCurrency into a clickable ListSimpleItem, labelled with its full-name string
 * resource and checked when its id equals the given currency id.
 */
package com.welteza.app.ui.authFlow.register.chooseCurrency.mapper

import android.app.Application

import com.welteza.app.model.BetCurrency
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.getStringSafety

class ChooseCurrencyContentMapperImpl(
    private val application: Application
) : ChooseCurrencyContentMapper {

    override fun mapItems(currencyId: Int, currencies: List<BetCurrency>): List<FlexibleItem> {
        return currencies.map {
            val fullName = application.getStringSafety(it.fullNameResId)

            // Matching is by id, so no item is checked if currencyId matches none, and several are
            // if ids repeat; data keeps the source currency.
            ListSimpleItem(
                label = fullName,
                clickable = true,
                checked = it.id == currencyId,
                data = it
            )
        }
    }
}
