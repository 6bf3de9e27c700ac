/*
 * Builds a UserMenuContentProvider from the resolving scope's IdentMenuContentMapper.
 */
package app.di2

import menu2.IdentMenuContentMapper
import menu2.UserMenuContentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleInstanceFactory: (Scope, ParametersHolder) -> UserMenuContentProvider {
    /**
     * Parameters go unused, and every call constructs a new provider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UserMenuContentProvider(scope.get<IdentMenuContentMapper>())
}
