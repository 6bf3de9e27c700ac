package app.di2

import app.repository.impl.LivechatRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Twelve dependencies, all resolved from the scope, with no caller parameters. Most are requested
 * by concrete Impl class, so each of those classes must be registered under exactly that type.
 */
internal object SingleTwelveDependencyDefinition : Function2<Scope, ParametersHolder, LivechatRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LivechatRepositoryImpl {
        // The arguments are named, so their order need not match the constructor. A new
        // constructor parameter without a default breaks this call at compile time.
        return LivechatRepositoryImpl()
    }
}
