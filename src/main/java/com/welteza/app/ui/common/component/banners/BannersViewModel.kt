/*
 * Exposes one display's banners as list items. It observes the repository's banner resource for as
 * long as the view model lives and maps each update through BannersContentMapper.
 */
package com.welteza.app.ui.common.component.banners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.Banner
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Resource
import com.welteza.app.repository.PromotionsRepository
import com.welteza.app.ui.common.component.banners.mapper.BannersContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class BannersViewModel(
    private val display: Banner.Display,
    private val promotionsRepository: PromotionsRepository,
    private val mapper: BannersContentMapper
) : BaseViewModel() {

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val bannersObserver = object : NonNullObserver<Resource<List<Banner>>>() {
        override fun onChangedNonNull(value: Resource<List<Banner>>) {
            // postValue allows updates off the main thread. Several quick posts may reach
            // observers as only the latest list.
            _viewItems.postValue(mapper.mapBanners(value.data))
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        promotionsRepository.getBannersLiveData(display).observeForever(bannersObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal only works if this call returns the same LiveData instance that was observed in
        // init.
        promotionsRepository.getBannersLiveData(display).removeObserver(bannersObserver)
    }
}
