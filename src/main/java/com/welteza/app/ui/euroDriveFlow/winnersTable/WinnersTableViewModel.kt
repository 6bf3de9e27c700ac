/*
 * Turns the repository's full-data request state into list items and a refresh flag for the
 * winners table screen. The repository and user-state LiveData are observed forever from init. The
 * observers are removed in onCleared, so the view model holds both subscriptions for its whole
 * lifetime. Every state change first clears the refresh flag. SUCCESS maps the table to items,
 * LOADING and ERROR both post the mapper's loading items, and REFRESHING turns the flag back on.
 * refresh only asks the repository to reload, and the result comes back through the same observer.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.FullDataRequestState
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.WinnersTable
import com.welteza.app.repository.EuroDriveRepository
import com.welteza.app.ui.euroDriveFlow.winnersTable.mapper.WinnersTableContentMapper
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleItem
import kotlinx.coroutines.Job

class WinnersTableViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val repository: EuroDriveRepository,
    private val mapper: WinnersTableContentMapper,
    ) : BaseViewModelNew() {

    private var currentLoadJob: Job? = null
    /**
     * Read once at construction and then updated by userStateObserver each time the user state
     * emits a changed value.
     */
    private var isAuthorized = olimpAppEnvironment.isAuthorized()

    private val _swipeRefreshState: MutableLiveData<Boolean> = MutableLiveData()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState
    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {

            val actualIsAuthorizedValue = olimpAppEnvironment.isAuthorized()
            if (actualIsAuthorizedValue != isAuthorized) {
                isAuthorized = actualIsAuthorizedValue
            }
        }
    }

    private val winnersTableObserver = object : NonNullObserver<FullDataRequestState>() {
        override fun onChangedNonNull(value: FullDataRequestState) {
            // Cleared before branching, so only a REFRESHING emission turns the spinner back on.
            _swipeRefreshState.postValue(false)
            // SUCCESS and ERROR are matched by type, LOADING and REFRESHING by equality. Any other
            // state leaves the current items unchanged.
            if (value is FullDataRequestState.SUCCESS) {
                makeSuccess(value.winnersTable)
            } else if (value is FullDataRequestState.ERROR) {
                makeLoading()
            } else if (value == FullDataRequestState.LOADING) {
                makeLoading()
            } else if (value == FullDataRequestState.REFRESHING) {
                makeRefreshing()
            }
        }
    }

    /**
     * observeForever has no lifecycle owner, so these subscriptions stay active until onCleared
     * removes them.
     */
    init {
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
        repository.fullDataLiveData.observeForever(winnersTableObserver)
    }

    private fun makeSuccess(winnersTable: WinnersTable) {
        _swipeRefreshState.postValue(false)
        // postValue lets this run from any thread, and LiveData delivers the new list to observers
        // on the main thread.
        _viewItems.postValue(mapper.mapWinnersTableList(winnersTable))
    }

    private fun makeLoading() {
        _swipeRefreshState.postValue(false)
        _viewItems.postValue(mapper.mapLoading())
    }

    private fun makeRefreshing() {
        _swipeRefreshState.postValue(true)
    }

    fun refresh() {
        repository.refreshFullData()
    }

    override fun onCleared() {
        super.onCleared()

        currentLoadJob?.cancel()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
        repository.fullDataLiveData.removeObserver(winnersTableObserver)
    }
}
