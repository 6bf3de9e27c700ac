/*
 * Assembles an OthersViewModel from the user, livechat, favourites and remote-settings
 * repositories, the app environment and an others content mapper, all taken from the Koin scope.
 * Injection parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.othersFlow.OthersViewModel
import com.welteza.app.ui.othersFlow.mapper.OthersContentMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OthersViewModelDefinition : Function2<Scope, ParametersHolder, OthersViewModel> {
    /**
     * Only RemoteSettingsRepository is requested by its unsuffixed type, so a definition must be
     * bound to that type rather than to an Impl class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OthersViewModel {
        // UserRepositoryImpl serves as both the user repository and the user refresher
        return OthersViewModel(
            scope.get<UserRepositoryImpl>(),
            scope.get<UserRepositoryImpl>(),
            scope.get<LivechatRepositoryImpl>(),
            scope.get<OlimpAppEnvironment>(),
            scope.get<OthersContentMapperImpl>(),
            scope.get<FavouritesRepositoryImpl>(),
            scope.get<RemoteSettingsRepository>()
        )
    }
}
