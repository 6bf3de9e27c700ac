/*
 * Koin definition building ConfigureSportsViewModel from three scope lookups, without reading any
 * call-site parameters.
 */
package app.di2

import app.velritix.ConfigureSportsViewModel
import sportslist.DefaultEventListProvider
import app.repository.impl.AllSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelBindingsFactory : Function2<Scope, ParametersHolder, ConfigureSportsViewModel> {
    /**
     * configureSportsRepository is resolved by the constructor parameter's type, while the other
     * two lookups name concrete implementation classes.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ConfigureSportsViewModel(
        allSportsRepository = scope.get<AllSportsRepositoryImpl>(),
        configureSportsRepository = scope.get(),
        configureSportsContentMapper = scope.get<DefaultEventListProvider>(),
    )
}
