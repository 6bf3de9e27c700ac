/*
 * Assembles the MainWithBottomMenuViewModel from seven scope-resolved dependencies: the livechat
 * repository, the app environment, update and additional-security event sources, remote settings
 * storage, a main view-model component and a favourites action. Injection parameters are not read.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.other.impl.AppUpdateEventImpl
import com.welteza.app.other.impl.FavouritesActionImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.ui.mainFlow.MainWithBottomMenuViewModel
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainWithBottomMenuViewModelDefinition : Function2<Scope, ParametersHolder, MainWithBottomMenuViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainWithBottomMenuViewModel {
        // RemoteSettingsStorage and MainViewModelComponent are looked up by those exact types,
        // unlike the Impl-suffixed classes, so their definitions must be bound under those types.
        return MainWithBottomMenuViewModel(
            scope.get<LivechatRepositoryImpl>(),
            scope.get<OlimpAppEnvironment>(),
            scope.get<AppUpdateEventImpl>(),
            scope.get<RemoteSettingsStorage>(),
            scope.get<MainViewModelComponent>(),
            scope.get<FavouritesActionImpl>(),
            scope.get<AdditionalSecurityEventImpl>(),
        )
    }
}
