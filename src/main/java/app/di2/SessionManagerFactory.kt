/*
 * Builds StakeCodeErrorMapper from the error mapper registered as NetworkErrorMapper2, the
 * ErrorReporter and the Android Application; caller parameters are ignored.
 */
package app.di2

import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.error2.StakeCodeErrorMapper
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object SessionManagerFactory : (Scope, ParametersHolder) -> StakeCodeErrorMapper {
    override fun invoke(scope: Scope, defParams: ParametersHolder): StakeCodeErrorMapper {
        // The Application goes last, after both scope lookups, matching the constructor's order.
        return StakeCodeErrorMapper(
            scope.get<ErrorMessageMapper>(NetworkErrorMapper2::class, null, null),
            scope.get<ErrorReporter>(ErrorReporter::class, null, null),
            scope.androidApplication()
        )
    }
}
