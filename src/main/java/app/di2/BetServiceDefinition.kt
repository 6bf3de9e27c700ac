/*
 * Builds a FavouriteMatchesPresenter whose four collaborators all resolve from the Koin scope,
 * with the statistics URL resolver passed as statisticsChecker.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.BetRadarUrlResolver
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.favourites.presenter.FavouriteMatchesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result type is Any, not the presenter class.
 */
val BetServiceDefinition: Scope.(ParametersHolder) -> Any = {
    FavouriteMatchesPresenter(
        statisticsChecker = get<BetRadarUrlResolver>(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
        acCheckParamsProvider = get<AcCheckParamsProvider>(),
    )
}
