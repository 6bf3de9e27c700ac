/*
 * Koin definition that returns a new InMemoryKeyTracker on each invocation, using neither the
 * scope nor the parameters.
 */
package app.di2

import app.storage.InMemoryKeyTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleServiceDefinition : (Scope, ParametersHolder) -> InMemoryKeyTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InMemoryKeyTracker {
        return InMemoryKeyTracker()
    }
}
