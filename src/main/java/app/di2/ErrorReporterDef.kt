/*
 * Forwards to the scope's ErrorReportImpl and returns it as ErrorReporter without creating
 * anything; the cast throws ClassCastException if that object does not implement the interface.
 */
package app.di2

import app.callbacks3.ErrorReporter
import app.report.ErrorReportImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ErrorReporterDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return `$this$single`.get<Any>(ErrorReportImpl::class, null, null) as ErrorReporter
    }
}
