/*
 * Assembles an ErrorReportImpl from a logger, HTTP data storage and a user-help report handler.
 * Each is fetched by its concrete class, so those classes need their own definitions.
 */
package app.di2

import app.impl.LoggerImpl
import app.report.ErrorReportImpl
import app.repository.impl.HelpOfUserReportHandler
import app.storage.HttpDataStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorReportDefinition : (Scope, ParametersHolder) -> ErrorReportImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorReportImpl {
        return ErrorReportImpl(
            scope.get<LoggerImpl>(),
            scope.get<HttpDataStorageImpl>(),
            scope.get<HelpOfUserReportHandler>(),
        )
    }
}
