package com.welteza.app.koin

import com.welteza.app.model.MatchChain
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.model.Screen
import com.welteza.app.repository.impl.TeamsLogoRepositoryImpl
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.ui.welnoRix.MatchViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchViewModelDefinition : (Scope, ParametersHolder) -> MatchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchViewModel {
        // The first parameter is the match id, accepted as any Number so an Int such as 42 becomes
        // 42L.
        val matchId = parameters.component1<Number>().toLong()
        // The second parameter is the MatchMeta, or null when the screen is opened by the id alone;
        // order matters because parameters are read by position. Its base match seeds the screen;
        // there is no chain of neighbouring matches.
        val meta = parameters.getOrNull<MatchMeta>()
        val matchScreenBundle = MatchScreenBundle(
            match = meta?.bundle?.baseMatch,
            matchId = matchId,
            fromScreen = Screen.MATCH,
            matchChain = MatchChain(emptyList()),
        )

        // The application comes from the Android context registered with the container, not from
        // the parameters; everything else except the bundle is resolved from the scope.
        return MatchViewModel(
            uiSettings = scope.get(),
            application = scope.androidApplication(),
            matchContentMapper = scope.get(),
            remoteSettingsGetter = scope.get(),
            acCheckParamsProvider = scope.get(),
            favouriteMatchesRepository = scope.get(),
            matchRepository = scope.get { parametersOf(matchId, meta?.bundle?.baseMatch) },
            appReport = scope.get(),
            idsRepository = scope.get(),
            userRepository = scope.get(),
            matchScreenBundle = matchScreenBundle,
            statisticsChecker = scope.get(),
            globalBlockLoading = scope.get(),
            shareMatchDelegate = scope.get(),
            errorMessageHandler = scope.get(),
            teamsLogoRepository = scope.get<TeamsLogoRepositoryImpl> { parametersOf(matchId, meta?.bundle?.baseMatch) },
            matchMeta = meta,
            olimpAppEnvironment = scope.get(),
            remoteSettings = scope.get(),
            matchIdsRepository = scope.get<IdsRepositoryImpl>(),
            favouritesRepository = scope.get<FavouritesRepositoryImpl>(),
        )
    }
}
