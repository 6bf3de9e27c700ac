/*
 * Turns the repository's shared basket into list items for one basket type, and passes user
 * actions on those items back to the repository. A forever observer on the repository's basket
 * LiveData remaps the whole basket on every change and posts the result to viewItems. The observer
 * is attached in init and detached in onCleared, so each instance is registered for exactly its
 * own lifetime. Removing stakes until one or fewer normal stakes remain, or clearing the basket,
 * posts a dismiss event.
 */
package com.welteza.app.ui.basketFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketItem
import com.welteza.app.model.BasketType
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.normalStakesSize
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.BasketRepository
import com.welteza.app.ui.basketFlow.mapper.BasketContentMapper
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class BasketTabViewModel(
    private val basketType: BasketType,
    private val repository: BasketRepository,
    private val mapper: BasketContentMapper,
    remoteSettingsGetter: RemoteSettingsGetter
) : StakeViewModel(remoteSettingsGetter) {

    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val _dismissEvent = MutableLiveData<Event>()
    val dismissEvent: LiveData<Event> = _dismissEvent

    private val basketObserver = object : NonNullObserver<Basket>() {
        override fun onChangedNonNull(value: Basket) {
            // The delivered value is not used; the mapper reads repository.basket directly, so the
            // items always come from the repository's current basket.
            notifyViewItems()
        }
    }

    init {
        repository.basketLiveData.observeForever(basketObserver)
    }

    private fun notifyViewItems() {
        _viewItems.postValue(mapper.mapBasketItems(repository.basket, basketType))
    }

    fun selectInBasket(basketItem: BasketItem) {
        if (basketType.canSelectBasketItem) {
            repository.selectInBasket(basketItem.stake.apid)
        }
    }

    fun removeFromBasket(basketItem: BasketItem) {
        repository.removeFromBasket(basketItem.stake.apid)
        // Checked after the removal, so going from 2 normal stakes to 1 posts a dismiss event.
        if (repository.basket.normalStakesSize() <= 1) {
            _dismissEvent.postValue(Event)
        }
    }

    fun clearBasket() {
        repository.clearBasket()
        _dismissEvent.postValue(Event)
    }

    override fun changeCountdownAndNotify(count: Int) {}

    override fun onCleared() {
        super.onCleared()
        repository.basketLiveData.removeObserver(basketObserver)
    }
}
