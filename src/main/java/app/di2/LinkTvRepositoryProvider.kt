/*
 * Creates a LinkTvRepositoryImpl that gets its API scope and user repository from the Koin scope;
 * call parameters are unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LinkTvRepositoryImpl

object LinkTvRepositoryProvider : Function2<Scope, ParametersHolder, LinkTvRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): LinkTvRepositoryImpl {
        return LinkTvRepositoryImpl(
            apiScope = scope.get(),
            userRepository = scope.get(),
        )
    }
}
