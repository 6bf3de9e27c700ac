package app.di2

import app.actions.ActivitySizeProvider
import app.impl.ActivitySizeProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds the ActivitySizeProvider interface to the instance Koin resolves for
 * ActivitySizeProviderImpl.
 */
internal object SingleLookupFactory : Function2<Scope, ParametersHolder, ActivitySizeProvider> {
    /**
     * The cast widens the declared return type to the interface.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        scope.get<ActivitySizeProviderImpl>() as ActivitySizeProvider
}
