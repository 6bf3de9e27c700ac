package com.welteza.app.ui.welnoRix.pageFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Category
import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.other.CoefficientChangeEventHolder
import com.welteza.app.repository.BasketRepository
import com.welteza.app.repository.MatchTabRepository
import com.welteza.app.ui.welnoRix.mapper.MatchContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * One markets tab of the match screen: loading, error or the tab's content, mapped against the
 * basket and the categories the user has expanded.
 */
class MatchTabPViewModel(
    val matchTab: MatchTab,
    private val repository: MatchTabRepository,
    private val basketRepository: BasketRepository,
    private val mapper: MatchContentMapper,
    coefficientChangeEvent: CoefficientChangeEventHolder,
) : BaseViewModel() {

    /**
     * Category ids whose stakes are shown. Filled with the first category when the first content
     * arrives, then changed only by categoryClicked.
     */
    private val expandedCategories = mutableSetOf<Int>()
    private var expandedInitialized = false

    private val matchTabContentImpl = MutableLiveData<MatchTabContent>()
    val matchTabContentLiveData: LiveData<MatchTabContent> = matchTabContentImpl

    private val viewItemsImpl = MediatorLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = viewItemsImpl

    init {
        viewItemsImpl.addSource(repository.matchTabContentLiveData) { resource ->
            if (resource != null) onResource(resource)
        }
        viewItemsImpl.addSource(basketRepository.basketLiveData) {
            // Only content that shows the basket state needs mapping again.
            if (matchTabContentImpl.value?.isBasketInfluenced == true) mapContent()
        }
        viewItemsImpl.addSource(coefficientChangeEvent.getCoefficientChangeEvent()) {
            if (it != null) mapContent()
        }
    }

    private fun onResource(resource: Resource<MatchTabContent>) {
        val content = resource.data
        when (resource.status) {
            Status.SUCCESS -> if (content != null) {
                if (!expandedInitialized) {
                    expandedInitialized = true
                    (content as? MatchStakes)?.firstCategory()?.let { expandedCategories.add(it.category.id) }
                }
                matchTabContentImpl.value = content
                mapContent()
            }
            // A refresh that is still loading or failed keeps showing the content already there.
            Status.LOADING -> if (matchTabContentImpl.value == null) viewItemsImpl.value = mapper.mapLoading()
            Status.ERROR -> if (matchTabContentImpl.value == null) viewItemsImpl.value = mapper.mapError(resource.error)
        }
    }

    private fun mapContent() {
        val content = matchTabContentImpl.value ?: return
        viewItemsImpl.value = content.createFlexibleItems(mapper, basketRepository.basket, expandedCategories.toSet())
    }

    fun categoryClicked(category: Category) {
        if (!expandedCategories.remove(category.id)) expandedCategories.add(category.id)
        mapContent()
    }

    fun errorClicked() {
        viewItemsImpl.value = mapper.mapLoading()
        repository.reload()
    }

    fun startRefreshing() {
        repository.startRefreshing()
    }

    fun stopRefreshing() {
        repository.stopRefreshing()
    }

    override fun onCleared() {
        super.onCleared()
        repository.kill()
    }
}
