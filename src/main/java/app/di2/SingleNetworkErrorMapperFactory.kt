/*
 * Builds a network error mapper that wraps the NetworkErrorMapper2 definition as its delegate and
 * adds an error reporter and the application, which is resolved by parameter type.
 */
package app.di2

import app.error2.NetworkErrorMapper
import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.callbacks3.ErrorReporter

object SingleNetworkErrorMapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return NetworkErrorMapper(
            delegate = scope.get<NetworkErrorMapper2>(),
            errorReport = scope.get<ErrorReporter>(),
            application = scope.get(),
        )
    }
}
