/*
 * Builds an AdminReport from the scope's LoggerImpl and the Android Application, in the (Scope,
 * ParametersHolder) shape of a Koin definition lambda.
 */
package app.di2

import app.impl.LoggerImpl
import app.report.AdminReport
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdminReportDefinition : (Scope, ParametersHolder) -> AdminReport {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdminReport {
        return AdminReport(scope.get<LoggerImpl>(), scope.androidApplication())
    }
}
