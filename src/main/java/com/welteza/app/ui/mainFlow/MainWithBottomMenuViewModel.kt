/*
 * Concrete view model for the bottom-menu main screen. It adds no behavior of its own. Each
 * dependency is passed, in the same order, to MainViewModel, so unread, security, favourites and
 * update-dialog handling all come from the base.
 */
package com.welteza.app.ui.mainFlow

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.AdditionalSecurityEventHolder
import com.welteza.app.other.AppUpdateEventHolder
import com.welteza.app.other.FavouritesActionHolder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent

/**
 * The parameter order must match MainViewModel's constructor.
 */
class MainWithBottomMenuViewModel(
    liveChatRepository: LivechatRepository,
    olimpAppEnvironment: OlimpAppEnvironment,
    appUpdateEventHolder: AppUpdateEventHolder,
    remoteSettingsGetter: RemoteSettingsGetter,
    mainViewModelComponent: MainViewModelComponent,
    favouritesActionHolder: FavouritesActionHolder,
    additionalSecurityEventHolder: AdditionalSecurityEventHolder,
) : MainViewModel(
    liveChatRepository,
    olimpAppEnvironment,
    appUpdateEventHolder,
    remoteSettingsGetter,
    mainViewModelComponent,
    favouritesActionHolder,
    additionalSecurityEventHolder,
)
