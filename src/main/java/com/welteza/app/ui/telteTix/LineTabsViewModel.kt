/*
 * Exposes the search results list as LiveData and passes each search lifecycle call straight to a
 * SearchMatchesViewModelDelegate. The delegate reports new results back through the newItems
 * helper callback.
 */
package com.welteza.app.ui.telteTix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.repository.MatchesRepository
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewModel
import com.welteza.app.ui.common.component.searchMatches.SearchMatchesViewModelDelegate
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class LineTabsViewModel(
    repository: MatchesRepository,
    mapper: SearchMatchesContentMapper
) : BaseViewModel(), SearchMatchesViewModel, SearchMatchesViewModelDelegate.Helper {

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /**
     * The delegate receives this view model as its Helper, which is how newItems gets called.
     */
    private val delegate = SearchMatchesViewModelDelegate(this, repository, mapper)

    override fun searchByQuery(query: String) {
        delegate.searchByQuery(query = query)
    }

    override fun searchStarted() {
        delegate.searchStarted()
    }

    override fun searchEnded() {
        delegate.searchEnded()
    }

    override fun newItems(items: List<FlexibleItem>) {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // may reach observers only as the latest list.
        _viewItems.postValue(items)
    }

    fun reload() {
        delegate.reload()
    }

    override fun onCleared() {
        super.onCleared()

        // The delegate is cleaned up together with the view model.
        delegate.onCleared()
    }
}
