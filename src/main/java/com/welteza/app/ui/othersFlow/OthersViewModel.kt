/*
 * Backs the others screen. It passes user state, messages and balance refresh state straight
 * through from their sources, and builds the menu list in a MediatorLiveData fed by four sources.
 * Each source change re-reads all current values and maps the whole list again.
 */
package com.welteza.app.ui.othersFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.repository.FavouritesRepository
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.UserRepository
import com.welteza.app.ui.othersFlow.mapper.OthersContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Model of the others screen: the menu list is rebuilt whenever the user, the unread chat flag,
 * the favourites count or the remote settings change.
 */
class OthersViewModel(
    userRepository: UserRepository,
    private val userRefresher: UserRefresher,
    private val livechatRepository: LivechatRepository,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val contentMapper: OthersContentMapper,
    private val favouritesRepository: FavouritesRepository,
    remoteSettingsRepository: RemoteSettingsRepository,
) : BaseViewModel() {

    /**
     * The same live data the environment returns, exposed without changes.
     */
    val userStateLiveData: LiveData<UserState> = olimpAppEnvironment.userStateLiveData()

    val messagesLiveData: LiveData<MessagesWithCount> = userRepository.messagesLiveData

    /**
     * Emits true while a balance refresh runs and false when it ends; the fragment reacts to both
     * values.
     */
    val balanceRefreshingEvent: LiveData<Boolean> = userRefresher.balanceRefreshingEvent

    /**
     * The mutable mediator stays private; screens observe it only through the read-only items.
     */
    private val itemsImpl = MediatorLiveData<List<FlexibleItem>>()
    val items: LiveData<List<FlexibleItem>> = itemsImpl

    init {
        // Emitted values are ignored in each source. mapItems reads fresh values itself, so any
        // change causes a full rebuild.
        itemsImpl.addSource(userStateLiveData) { mapItems() }
        itemsImpl.addSource(livechatRepository.hasUnreadMessagesEvent) { mapItems() }
        itemsImpl.addSource(favouritesRepository.favouriteMatchesCountLiveData) { mapItems() }
        // Remote config status acts only as a trigger; mapItems does not read it directly, and the
        // repository is not kept as a field.
        itemsImpl.addSource(remoteSettingsRepository.remoteConfigStatus) { mapItems() }
    }

    private fun mapItems() {
        // Uses setValue, so this must run on the main thread, where MediatorLiveData delivers its
        // source changes.
        itemsImpl.value = contentMapper.mapMenuItems(
            user = olimpAppEnvironment.user(),
            hasUnreadMessages = livechatRepository.hasUnreadMessages(),
            favouriteMatchesCount = favouritesRepository.favouriteMatchesCount
        )
    }

    /**
     * The result is not awaited; the screen follows it through balanceRefreshingEvent.
     */
    fun refreshBalance() {
        // Only starts the refresh; completion shows up as false on balanceRefreshingEvent.
        userRefresher.refreshBalanceAsync()
    }
}
