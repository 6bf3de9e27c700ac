package app.di2

import app.mellavex.MellaVexViewModel
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MellaVexRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * imageHostRepository is filled from IdsRepositoryImpl; each explicit type argument must match a
 * registered type.
 */
val BetsViewModelDefinition: Scope.(ParametersHolder) -> MellaVexViewModel = {
    MellaVexViewModel(
        idsRepository = get(),
        globalBlockLoading = get(),
        errorMessageHandler = get(),
        mellaVexRepository = get<MellaVexRepositoryImpl>(),
        mellaVexContentMapper = get(),
    )
}
