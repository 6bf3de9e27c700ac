/*
 * Builds the TwainSport view model from six scope-resolved dependencies: the report composite as
 * event listener, app settings storage, user repository as session, network error mapper, and the
 * JS check and web games repositories.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.JsCheckRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.repository.impl.WebGamesRepositoryImpl
import app.storage.AppSettingsStorageImpl
import twainsport.TwainSportViewModel

/**
 * Typed to return TwainSportViewModel, so callers need no cast.
 */
val TWAIN_SPORT_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> TwainSportViewModel = {
    TwainSportViewModel(
        eventListener = get<AppReportComposite>(),
        settingsStore = get<AppSettingsStorageImpl>(),
        userSession = get<UserRepositoryImpl>(),
        errorMessageMapper = get<NetworkErrorMapper2>(),
        jsCheckRepository = get<JsCheckRepositoryImpl>(),
        webGamesRepository = get<WebGamesRepositoryImpl>(),
    )
}
