/*
 * Builds a LiveVideosViewModel, resolving each of its five dependencies from the Koin scope the
 * lambda runs in.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.mellavex.LiveVideosViewModel
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LiveVideosRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.DefaultProviderItemFactory

/**
 * NetworkErrorMapper2, LiveVideosRepositoryImpl and DefaultProviderItemFactory are requested by
 * concrete type, so each must be registered under that exact class. The other two are resolved
 * from the constructor's declared parameter types.
 */
val BetsViewModelDefinition: Scope.(ParametersHolder) -> LiveVideosViewModel = {
    LiveVideosViewModel(
        idsRepository = get(),
        globalBlockLoading = get(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
        liveVideosRepository = get<LiveVideosRepositoryImpl>(),
        liveVideosContentMapper = get<DefaultProviderItemFactory>(),
    )
}
