package app.di2

import app.error2.NetworkErrorMapper2
import app.mellavex.MellaVexViewModel
import com.welteza.app.repository.impl.IdsRepositoryImpl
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
        idsRepository = get(),
        globalBlockLoading = get(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
        mellaVexRepository = get<MellaVexRepositoryImpl>(),
        mellaVexContentMapper = get<DefaultProviderItemFactory>(),
    )
}
