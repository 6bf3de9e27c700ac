package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.repository.impl.MatchRepositoryImpl
import com.welteza.app.ui.welnoRix.MatchViewModel
import com.welteza.app.ui.welnoRix.mapper.MatchContentMapperImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object MatchViewModelDefinition : (Scope, DefinitionParameters) -> MatchViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MatchViewModel {
        // The first parameter is the match id, accepted as any Number so an Int such as 42 becomes
        // 42L.
        val matchId = parameters.component1<Number>().toLong()
        // The second parameter must be MatchMeta; order matters because parameters are read by
        // position.
        val meta = parameters.component2<MatchMeta>()

        // The application comes from the Android context registered with the container, not from
        // the parameters; everything else except id and meta is resolved from the scope.
        return MatchViewModel(
            mapper = scope.get<MatchContentMapperImpl>(),
            matchId = matchId,
            meta = meta,
            application = scope.androidApplication(),
            matchRepository = scope.get<MatchRepositoryImpl>(),
            idsRepository = scope.get<IdsRepositoryImpl>(),
            environment = scope.get<OlimpAppEnvironment>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>(),
            favouritesRepository = scope.get<FavouritesRepositoryImpl>(),
            remoteSettingsGetter = scope.get<RemoteSettingsStorage>(),
        )
    }
}
