/*
 * Creates an activity size provider with no dependencies, ignoring the scope and any parameters.
 */
package app.di2

import app.impl.ActivitySizeProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleActivitySizeProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ActivitySizeProviderImpl()
    }
}
