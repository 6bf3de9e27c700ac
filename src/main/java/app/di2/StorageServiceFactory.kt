/*
 * Wraps the Android context held by Koin in a new ContextService. The lookup throws if Koin was
 * started without a context.
 */
package app.di2

import app.context.ContextService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageServiceFactory : Function2<Scope, ParametersHolder, ContextService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContextService {
        return ContextService(scope.androidContext())
    }
}
