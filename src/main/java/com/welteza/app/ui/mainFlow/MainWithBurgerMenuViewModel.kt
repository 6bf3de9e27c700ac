/*
 * Exposes to the burger-menu main screen the remote-config status, favourite match count, user
 * messages and balance-refreshing flag, each taken straight from a repository or the refresher as
 * LiveData. The remaining dependencies go to MainViewModel unchanged. refreshBalance only starts
 * an asynchronous refresh and does not wait for it; observers learn its progress through whatever
 * the refresher posts to balanceRefreshingEvent.
 */
package com.welteza.app.ui.mainFlow

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Resource
import com.welteza.app.other.AdditionalSecurityEventHolder
import com.welteza.app.other.AppUpdateEventHolder
import com.welteza.app.other.FavouritesActionHolder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.FavouritesRepository
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.UserRepository
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent

/**
 * Only userRefresher is kept as a property, because refreshBalance needs it after construction;
 * the other repositories are read once, in the field initializers below.
 */
class MainWithBurgerMenuViewModel(
    private val userRefresher: UserRefresher,
    userRepository: UserRepository,
    liveChatRepository: LivechatRepository,
    favouritesRepository: FavouritesRepository,
    remoteSettingsRepository: RemoteSettingsRepository,
    olimpAppEnvironment: OlimpAppEnvironment,
    appUpdateEventHolder: AppUpdateEventHolder,
    remoteSettingsGetter: RemoteSettingsGetter,
    mainViewModelComponent: MainViewModelComponent,
    favouritesActionHolder: FavouritesActionHolder,
    additionalSecurityEventHolder: AdditionalSecurityEventHolder
): MainViewModel(
    liveChatRepository,
    olimpAppEnvironment,
    appUpdateEventHolder,
    remoteSettingsGetter,
    mainViewModelComponent,
    favouritesActionHolder,
    additionalSecurityEventHolder
) {
    /**
     * These fields hold the very LiveData instances of their sources, so nothing is transformed or
     * copied here.
     */
    val remoteConfigEvent: LiveData<Resource<Event>> = remoteSettingsRepository.remoteConfigStatus

    val favouriteMatchesCountLiveData: LiveData<Int> = favouritesRepository.favouriteMatchesCountLiveData

    val messagesLiveData: LiveData<MessagesWithCount> = userRepository.messagesLiveData

    val balanceRefreshingEvent: LiveData<Boolean> = userRefresher.balanceRefreshingEvent

    fun refreshBalance() {
        userRefresher.refreshBalanceAsync()
    }
}
