/*
 * Builds an EmailChangeViewModel from a caller-supplied list, the Android application and four
 * scope lookups, including the email repository.
 */
package app.di2

import emailChange.EmailChangeViewModel
import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.EmailRepository
import app.repository.impl.UserRepositoryImpl

/**
 * The list must be the first parameter passed at resolution, and its elements stay untyped.
 */
val ListIpViewModelDefinition: Scope.(ParametersHolder) -> Any = { (ipInfoFromClient: List<*>) ->
    EmailChangeViewModel(
        application = androidApplication(),
        ipInfoFromClient = ipInfoFromClient,
        userRepository = get<UserRepositoryImpl>(),
        appReport = get<AppReportComposite>(),
        networkErrorMapper = get<NetworkErrorMapper2>(),
        emailRepository = get<EmailRepository>()
    )
}
