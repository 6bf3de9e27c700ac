/*
 * Turns the repository's stream of favourite-match resources into list items for the favourites
 * screen, and sends add, delete and clear actions back to the repository. The init block attaches
 * an observer with observeForever, and onCleared removes it. If the last status is already SUCCESS
 * or ERROR, init also starts a reload that shows as a swipe refresh. refreshingFlag is shared by
 * refresh, reload and the observer: while it is set, LOADING emissions keep the current items
 * instead of replacing them with loading items.
 */
package com.welteza.app.ui.favouritesFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.repository.FavouritesRepository
import com.welteza.app.repository.IdsRepository
import com.welteza.app.ui.favouritesFlow.mapper.FavouritesContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.oneOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavouritesViewModel(
    private val mapper: FavouritesContentMapper,
    private val favouritesRepository: FavouritesRepository,
    private val idsRepository: IdsRepository,
    private val errorMessageHandler: ErrorMessageHandler
) : BaseViewModel() {

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> get() = _swipeRefreshState

    private val _wannaAddToFavouritesLiveData = LiveEvent<FavouriteMatchData>()
    val wannaAddToFavouritesLiveData: LiveData<FavouriteMatchData> get() = _wannaAddToFavouritesLiveData

    /**
     * Maps each resource status to view items. ERROR and SUCCESS both end any refresh and hide the
     * spinner. SUCCESS passes the current idsRepository.matchVideoIdEntries along with the
     * matches, and null data becomes an empty list.
     */
    private val favouriteMatchesObserver = object : NonNullObserver<Resource<List<FavouriteMatch>>>() {
        override fun onChangedNonNull(value: Resource<List<FavouriteMatch>>) {
            when (value.status) {
                Status.LOADING -> {
                    // During a pull-to-refresh the old list stays visible; only a plain load swaps
                    // in the loading items.
                    if (!refreshingFlag) {
                        notifyViewItems(mapper.mapLoading())
                    }
                }
                Status.ERROR -> {
                    refreshingFlag = false
                    _swipeRefreshState.postValue(false)
                    notifyViewItems(mapper.mapError(value.error))
                }
                Status.SUCCESS -> {
                    refreshingFlag = false
                    _swipeRefreshState.postValue(false)
                    notifyViewItems(mapper.mapSuccess(value.data.orEmpty(), idsRepository.matchVideoIdEntries))
                }
                else -> { }
            }
        }
    }

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> get() = _viewItems

    /**
     * Set by refresh and by the init reload, and cleared by the next ERROR or SUCCESS or by
     * reload.
     */
    private var refreshingFlag = false

    init {
        favouritesRepository.favouriteMatchesLiveData.observeForever(favouriteMatchesObserver)
        // If data has already loaded or failed, it is fetched again as a refresh, so the existing
        // list stays on screen with the spinner shown.
        if (favouritesRepository.favouriteMatchesStatus.oneOf(Status.SUCCESS, Status.ERROR)) {
            refreshingFlag = true
            _swipeRefreshState.postValue(true)
            favouritesRepository.loadFavouriteMatches()
        }
    }

    /**
     * Clears the refresh flag, so the next LOADING emission replaces the list with loading items.
     */
    fun reload() {
        refreshingFlag = false
        _swipeRefreshState.postValue(false)
        favouritesRepository.loadFavouriteMatches()
    }
    fun refresh() {
        refreshingFlag = true
        _swipeRefreshState.postValue(true)
        favouritesRepository.loadFavouriteMatches()
    }

    private fun notifyViewItems(items: List<FlexibleItem>) {
        _viewItems.postValue(items)
    }

    /**
     * FAVOURITE entries are toggled straight in the repository. LITE and FULL entries instead emit
     * a one-shot event carrying their data for the view to handle.
     */
    fun wannaAddOrDeleteFavourites(favouriteMatch: FavouriteMatch) {
        when (favouriteMatch.type) {
            FavouriteMatchType.FAVOURITE -> favouritesRepository.addToFavouriteOrDelete(favouriteMatch)
            FavouriteMatchType.LITE, FavouriteMatchType.FULL -> _wannaAddToFavouritesLiveData.postValue(favouriteMatch.data)
            else -> { }
        }
    }

    fun wannaClearFavourites() {
        // Blocks the UI and waits 200 ms before deleting, then unblocks on success. A
        // CancellationException is dropped without unblocking or reporting. Any other failure
        // unblocks and shows the message from the error handler.
        launch {
            runCatching {
                sendBlockLoad(true)
                delay(200)
                favouritesRepository.deleteAllFavourites()
            }.onSuccess {
                sendBlockLoad(false)
            }.onFailure { throwable ->
                throwable.takeIf { it !is CancellationException }
                    ?.also { sendBlockLoad(false) }
                    ?.also { sendDefaultUIMessage(errorMessageHandler.handleAndReport(it)) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever, so it must be removed here, or the
        // repository's LiveData keeps referencing this ViewModel.
        favouritesRepository.favouriteMatchesLiveData.removeObserver(favouriteMatchesObserver)
    }
}
