/*
 * Builds the currency list once, at creation. The mapper combines the shared currencies list with
 * the given currencyId into list items, which are posted to viewItems for the dialog to observe.
 */
package com.welteza.app.ui.authFlow.register.chooseCurrency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.currencies
import com.welteza.app.ui.authFlow.register.chooseCurrency.mapper.ChooseCurrencyContentMapper
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleItem

class ChooseCurrencyViewModel(
    mapper: ChooseCurrencyContentMapper,
    currencyId: Int
) : BaseViewModelNew() {

    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    init {
        currencies.let { currencies ->
            _viewItems.postValue(
                mapper.mapItems(currencyId, currencies)
            )
        }
    }
}
