/*
 * Tracks whether one match is a favourite and exposes this as view state. It observes the
 * repository's match list from init until onCleared. Each update goes into the shared
 * AddToFavouritesViewStateImpl, and that state is posted again only when the stored match changed.
 */
package com.welteza.app.ui.favouritesFlow.addToFavourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Resource
import com.welteza.app.repository.FavouritesRepository
import com.welteza.app.uiCore.BaseViewModel

internal class AddToFavouritesViewModel(
    private val favouriteMatchData: FavouriteMatchData,
    private val repository: FavouritesRepository
) : BaseViewModel() {

    /**
     * Seeded from repository.getFavouriteMatch, so the state posted in init already reflects the
     * repository.
     */
    private val viewStateImpl = AddToFavouritesViewStateImpl(favouriteMatchData, repository.getFavouriteMatch(favouriteMatchData))

    private val _viewState = MutableLiveData<AddToFavouritesViewState>()
    val viewState: LiveData<AddToFavouritesViewState> = _viewState

    private val favouritesMatchesObserver = object : NonNullObserver<Resource<List<FavouriteMatch>>>() {
        override fun onChangedNonNull(value: Resource<List<FavouriteMatch>>) {
            if (viewStateImpl.newFavouritesMatches(value)) {
                notifyViewState()
            }
        }
    }

    init {
        // observeForever has no lifecycle, so the removeObserver in onCleared is what stops
        // updates.
        repository.favouriteMatchesLiveData.observeForever(favouritesMatchesObserver)
        notifyViewState()
    }

    private fun notifyViewState() {
        // The same mutable instance is posted every time, so observers read its current fields.
        _viewState.postValue(viewStateImpl)
    }

    override fun onCleared() {
        super.onCleared()
        repository.favouriteMatchesLiveData.removeObserver(favouritesMatchesObserver)
    }

    fun unsubscribe() {
        // Does nothing while no match is stored.
        viewStateImpl.favouriteMatch?.let { repository.addToFavouriteOrDelete(it) }
    }

    fun addToFavouriteOrDelete(type: FavouriteMatchType) {
        repository.addToFavouriteOrDelete(favouriteMatchData.asFavouriteMatch(type))
    }
}
