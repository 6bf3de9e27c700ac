/*
 * Turns the repository's message stream into list items and a refresh-spinner flag for the
 * notifications screen. It subscribes to the repository for its whole lifetime and unsubscribes
 * when cleared. A refresh turns the spinner on and asks the refresher to reload. The spinner turns
 * off when the next message value arrives.
 */
package com.welteza.app.ui.balanceFlow.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.UserRepository
import com.welteza.app.ui.balanceFlow.notifications.mapper.NotificationsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

class NotificationsViewModel(
    private val userRepository: UserRepository,
    private val userRefresher: UserRefresher,
    private val mapper: NotificationsContentMapper
) : BaseViewModel() {

    private val _swipeRefreshState = MutableLiveData<Boolean>()
    val swipeRefreshState: LiveData<Boolean> = _swipeRefreshState

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    /**
     * Every emission, even a null one, stops the spinner. A null value shows loading items, and
     * any other value is mapped from its messages. postValue lets the repository emit from any
     * thread.
     */
    private val messagesObserver = Observer<MessagesWithCount?> { messagesWithCount ->
        _swipeRefreshState.postValue(false)

        if (messagesWithCount == null) {
            _viewItems.postValue(mapper.mapLoading())
        } else {
            _viewItems.postValue(mapper.mapNotifications(messagesWithCount.messages))
        }
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until it is removed
     * by hand.
     */
    init {
        userRepository.messagesLiveData.observeForever(messagesObserver)
    }

    override fun onCleared() {
        super.onCleared()

        // Removing the observer here keeps the repository from holding this view model after it is
        // cleared.
        userRepository.messagesLiveData.removeObserver(messagesObserver)
    }

    /**
     * The spinner stays on until messagesObserver receives the next value from the repository.
     */
    fun refresh() {
        _swipeRefreshState.postValue(true)
        userRefresher.refreshMessagesAsync()
    }
}
