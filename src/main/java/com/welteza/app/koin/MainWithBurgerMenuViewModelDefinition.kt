/*
 * Wires the main screen's MainWithBurgerMenuViewModel by pulling eleven dependencies out of one
 * Koin scope and passing them as named arguments. Repositories, event holders, remote settings
 * access and a MainViewModelComponent are all looked up on every invoke call, and no definition
 * parameters are read.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.other.impl.AppUpdateEventImpl
import com.welteza.app.other.impl.FavouritesActionImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.mainFlow.MainWithBurgerMenuViewModel
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainWithBurgerMenuViewModelDefinition : (Scope, ParametersHolder) -> MainWithBurgerMenuViewModel {

    /**
     * userRefresher and userRepository are both resolved as UserRepositoryImpl, so whether they
     * share one object depends on how that type is registered. RemoteSettingsRepository and
     * RemoteSettingsStorage are requested as separate types.
     */
    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = MainWithBurgerMenuViewModel(
        userRefresher = it.get<UserRepositoryImpl>(),
        userRepository = it.get<UserRepositoryImpl>(),
        liveChatRepository = it.get<LivechatRepositoryImpl>(),
        favouritesRepository = it.get<FavouritesRepositoryImpl>(),
        remoteSettingsRepository = it.get<RemoteSettingsRepository>(),
        olimpAppEnvironment = it.get<OlimpAppEnvironment>(),
        appUpdateEventHolder = it.get<AppUpdateEventImpl>(),
        remoteSettingsGetter = it.get<RemoteSettingsStorage>(),
        mainViewModelComponent = it.get<MainViewModelComponent>(),
        favouritesActionHolder = it.get<FavouritesActionImpl>(),
        additionalSecurityEventHolder = it.get<AdditionalSecurityEventImpl>(),
    )
}
