/*
 * Creates a TimelineRepositoryImpl for Koin.
 */
package app.di2

import app.impl.LoggerImpl
import app.repository.impl.TimelineRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ParamsModelFactory : Function2<Scope, ParametersHolder, TimelineRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimelineRepositoryImpl {
        // Callers must pass an Int at position 0 and a Long at position 1. They become the
        // constructor's second and fourth arguments.
        val (intValue: Int, longValue: Long) = parametersHolder
        return TimelineRepositoryImpl(scope.get<LoggerImpl>(), intValue, scope.get(), longValue)
    }
}
