package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.ui.sportsList.SportsListStateSource2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds SportsListStateSource2 with the error mapper requested via NetworkErrorMapper2::class.
 * Caller parameters are unused.
 */
object ConfigProviderFactory : (Scope, ParametersHolder) -> SportsListStateSource2 {
    override fun invoke(scope: Scope, defParams: ParametersHolder): SportsListStateSource2 {
        return SportsListStateSource2(
            scope.get<ErrorMessageMapper>(NetworkErrorMapper2::class, null, null)
        )
    }
}
