package app.di2

import app.velritix.VelriTixViewModel
import sportslist.DefaultEventListProvider
import app.repository.impl.AllSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelBindingsFactory : Function2<Scope, ParametersHolder, VelriTixViewModel> {
    /**
     * Each dependency is requested by its concrete implementation class, so that exact class must
     * have a definition or creation throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = VelriTixViewModel(
        allSportsRepository = scope.get<AllSportsRepositoryImpl>(),
        velriTixRepository = scope.get(),
        velriTixContentMapper = scope.get<DefaultEventListProvider>(),
    )
}
