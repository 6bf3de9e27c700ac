/*
 * Builds a StringViewModel for one URL by pairing the caller-supplied urlMustCheckLoadContent
 * string with six scope lookups, including the JS check and sports TV repositories.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.JsCheckRepositoryImpl
import app.repository.impl.SportGamesTvRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import webcontent.StringViewModel

/**
 * The URL string must be the first resolution parameter, and every other argument is resolved by
 * its explicit type.
 */
val StringViewModelDefinition3: Scope.(ParametersHolder) -> Any = { (urlMustCheckLoadContent: String) ->
    StringViewModel(
        appReport = get<AppReportComposite>(),
        appSettingsStorage = get<AppSettingsStorageImpl>(),
        userRepository = get<UserRepositoryImpl>(),
        networkErrorMapper = get<NetworkErrorMapper2>(),
        jsCheckRepository = get<JsCheckRepositoryImpl>(),
        urlMustCheckLoadContent = urlMustCheckLoadContent,
        sportGamesTvRepository = get<SportGamesTvRepositoryImpl>()
    )
}
