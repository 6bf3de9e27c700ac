/*
 * Returns a new IdentMenuContentMapper; it needs no scope lookups and no call-time parameters.
 */
package app.di2

import menu2.IdentMenuContentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyServiceFactory : Function2<Scope, ParametersHolder, IdentMenuContentMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IdentMenuContentMapper {
        return IdentMenuContentMapper()
    }
}
