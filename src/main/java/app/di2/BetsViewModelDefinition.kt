package app.di2

import app.error2.NetworkErrorMapper2
import app.mellavex.MellaVexViewModel
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MellaVexRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.DefaultProviderItemFactory

/**
 * imageHostRepository is filled from IdsRepositoryImpl; each explicit type argument must match a
 * registered type.
 */
val BetsViewModelDefinition: Scope.(ParametersHolder) -> MellaVexViewModel = {
    MellaVexViewModel(
        imageHostRepository = get<IdsRepositoryImpl>(),
        loadingStateHolder = get(),
        networkErrorMapper = get<NetworkErrorMapper2>(),
        mellaVexRepository = get<MellaVexRepositoryImpl>(),
        itemFactory = get<DefaultProviderItemFactory>(),
    )
}
