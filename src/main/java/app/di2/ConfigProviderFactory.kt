package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.ui.sportsList.SportsListStateSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds SportsListStateSourceImpl with the error mapper requested via NetworkErrorMapper2::class.
 * Caller parameters are unused.
 */
object ConfigProviderFactory : (Scope, ParametersHolder) -> SportsListStateSourceImpl {
    override fun invoke(scope: Scope, defParams: ParametersHolder): SportsListStateSourceImpl {
        return SportsListStateSourceImpl(
            scope.get<ErrorMessageMapper>(NetworkErrorMapper2::class, null, null)
        )
    }
}
