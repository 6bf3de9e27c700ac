/*
 * Each invocation creates a new CoefficientsChangesCache with no arguments, typed as Any.
 */
package app.di2

import app.impl.CoefficientsChangesCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SimpleFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    CoefficientsChangesCache()
}
