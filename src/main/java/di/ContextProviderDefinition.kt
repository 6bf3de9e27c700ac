/*
 * Answers ContextProvider lookups with the object registered under ActivityContextProvider, cast
 * to ContextProvider. Both keys therefore resolve through that one registration.
 */
package di

import app.actions.ContextProvider
import app.impl.ActivityContextProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContextProviderDefinition : (Scope, ParametersHolder) -> ContextProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextProvider {
        return scope.get<Any>(ActivityContextProvider::class, null, null) as ContextProvider
    }
}
