/*
 * Builds an HttpStatusErrorMapper that takes NetworkErrorMapper2 as its delegate, along with the
 * error reporter and the Android application.
 */
package app.di2

import app.callbacks3.ErrorReporter
import app.error2.HttpStatusErrorMapper
import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails unless NetworkErrorMapper2 and ErrorReporter are defined in the scope.
 */
val WpServiceDefinition: Scope.(ParametersHolder) -> Any = {
    HttpStatusErrorMapper(
        delegate = get<NetworkErrorMapper2>(),
        errorReport = get<ErrorReporter>(),
        application = androidApplication(),
    )
}
