/*
 * Builds a UserMenuBuilder whose three dependencies are all resolved by the constructor's
 * parameter types, so changing those types changes which bindings are used.
 */
package app.di2

import menu.UserMenuBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleRepositoryDefinition : Function2<Scope, ParametersHolder, UserMenuBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserMenuBuilder {
        return UserMenuBuilder(
            delegate = scope.get(),
            userMenuSettings = scope.get(),
            acCheckParamsProvider = scope.get(),
        )
    }
}
