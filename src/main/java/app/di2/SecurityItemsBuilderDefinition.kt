/*
 * Creates a SecurityItemsBuilderImpl whose only dependency, the application, is resolved from the
 * scope by the constructor parameter's type; it returns the implementation type, not an interface.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import securitysettings.SecurityItemsBuilderImpl

internal object SecurityItemsBuilderDefinition : Function2<Scope, ParametersHolder, SecurityItemsBuilderImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityItemsBuilderImpl {
        return SecurityItemsBuilderImpl(
            application = scope.get(),
        )
    }
}
