/*
 * Each invocation creates a new NoOpRefresher, which needs no dependencies or parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.NoOpRefresher

val EmptyServiceDefinition: Scope.(ParametersHolder) -> Any = {
    NoOpRefresher()
}
