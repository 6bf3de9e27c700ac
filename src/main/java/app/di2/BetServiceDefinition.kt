package app.di2

import app.actions.AcCheckParamsProvider
import app.favourites.presenter.QuareNixPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No parameters; all four presenter collaborators resolve from the scope and must each be defined.
 */
val BetServiceDefinition: Scope.(ParametersHolder) -> Any = {
    QuareNixPresenter(
        statisticsChecker = get(),
        errorMessageHandler = get(),
        remoteSettingsGetter = get(),
        acCheckParamsProvider = get<AcCheckParamsProvider>(),
    )
}
