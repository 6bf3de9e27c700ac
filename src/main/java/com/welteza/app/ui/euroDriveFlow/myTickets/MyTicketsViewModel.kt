/*
 * Drives the tickets screen from two sources: the login state and the repository's full-data
 * request state. The login state is observed forever from init. Logging in starts observing full
 * data and refreshes; logging out stops that and shows a need-auth item. Each full-data state is
 * turned into list items, a refresh-spinner flag and search bar visibility. Loaded tickets are
 * cached so search can filter them locally without a new request. Both forever-observers are
 * removed in onCleared, because they are not tied to any lifecycle.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.FullDataRequestState
import com.welteza.app.model.MyTicket
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.repository.EuroDriveRepository
import com.welteza.app.ui.euroDriveFlow.myTickets.mapper.MyTicketsContentMapper
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleItem

class MyTicketsViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val repository: EuroDriveRepository,
    private val mapper: MyTicketsContentMapper
) : BaseViewModelNew() {
    /**
     * This stays null until the first login state arrives. refresh() treats null like logged out.
     */
    private var isAuthorized: Boolean? = null

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val searchBarViewStateImpl = SearchBarViewStateImpl()
    private val _searchBarViewState = MutableLiveData<SearchBarViewState>()
    val searchBarViewState: LiveData<SearchBarViewState> = _searchBarViewState

    fun refresh() {
        if (isAuthorized == true) {
            repository.refreshFullData()
        } else {
            makeNeedAuth()
        }
    }

    private fun makeSuccess(tickets: List<MyTicket>) {
        _swipeRefreshState.postValue(false)
        // search() filters this cache, so typing never triggers a network request.
        cachedTickets = tickets
        // The current query is applied, so new data from a refresh stays filtered while a search
        // is active.
        _viewItems.postValue(mapper.mapMyTickets(tickets, query))

        // The search bar is hidden when there are no tickets to search.
        searchBarViewStateImpl.setVisibility(tickets.isNotEmpty())

        notifyViewState()
    }

    private fun makeLoading() {
        // During loading, placeholder items replace the list instead of the swipe spinner.
        _swipeRefreshState.postValue(false)

        _viewItems.postValue(mapper.mapLoading())

        searchBarViewStateImpl.setVisibility(false)

        notifyViewState()
    }

    private fun makeRefreshing() {
        // Only the spinner changes; the list already shown stays in place.
        _swipeRefreshState.postValue(true)
    }

    private fun makeNeedAuth() {
        _swipeRefreshState.postValue(false)

        _viewItems.postValue(mapper.mapNeedAuth())

        searchBarViewStateImpl.setVisibility(false)

        notifyViewState()
    }

    private fun notifyViewState() {
        // The same mutable instance is posted each time, and observers read whatever its fields
        // hold.
        _searchBarViewState.postValue(searchBarViewStateImpl)
    }

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            if (value is UserState.Logged) {
                // This guard stops repeated Logged values from adding the observer twice and
                // refreshing again.
                if (isAuthorized != true) {
                    isAuthorized = true
                    addFullDataObserver()
                    refresh()
                }
            } else if (value is UserState.NotLogged) {
                if (isAuthorized != false) {
                    isAuthorized = false
                    removeFullDataObserver()
                    makeNeedAuth()
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
        removeFullDataObserver()
    }


    /**
     * ERROR shows the same loading items as LOADING. REFRESHING only turns the spinner on.
     */
    private val winnersTableObserver = object : NonNullObserver<FullDataRequestState>() {
        override fun onChangedNonNull(value: FullDataRequestState) {
            if (value is FullDataRequestState.SUCCESS) {
                makeSuccess(value.allTickets)
            } else if (value is FullDataRequestState.ERROR) {
                makeLoading()
            } else if (value == FullDataRequestState.LOADING) {
                makeLoading()
            } else if (value == FullDataRequestState.REFRESHING) {
                makeRefreshing()
            }
        }
    }

    private fun addFullDataObserver() {
        // observeForever has no lifecycle, so every add needs the matching removal in
        // removeFullDataObserver or onCleared.
        repository.fullDataLiveData.observeForever(winnersTableObserver)
    }

    private fun removeFullDataObserver() {
        repository.fullDataLiveData.removeObserver(winnersTableObserver)
    }

    private var cachedTickets: List<MyTicket> = emptyList()
    private var query: String = ""

    // Subscribed after all state above is initialized, since the current user state may be delivered right away
    init {
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    fun search(query: String) {
        // Returning early on an unchanged query avoids reposting an identical list.
        if (query == this.query) return
        this.query = query
        _viewItems.postValue(mapper.mapMyTickets(cachedTickets, query))

        searchBarViewStateImpl.setNewQuery(query)

        notifyViewState()
    }

    fun stopSearch() {
        // An empty query shows all cached tickets and hides the close button.
        search("")
    }
}
