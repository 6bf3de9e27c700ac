package app.di2

import app.actions.LoadingStateHolder
import app.error2.NetworkErrorMapper2
import app.storage.HttpDataStorageImpl
import app.ui.traffic.VNTStep3ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

/**
 * The first parameter must be the String step id. Resolving with no parameters, or with a
 * non-String first value, fails before the view model is built. HttpDataStorageImpl is what fills
 * networkTrafficStorage.
 */
val VntStep3ViewModelDefinition = { it: Scope, it2: ParametersHolder ->
    val effectUrl: String = it2.component1()
    VNTStep3ViewModel(
        stepId = effectUrl,
        application = it.androidApplication(),
        globalBlockLoading = it.get(
            qualifier = null, clazz = LoadingStateHolder::class, parameters = null
        ),
        errorMessageHandler = it.get(
            qualifier = null, clazz = NetworkErrorMapper2::class, parameters = null
        ),
        networkTrafficStorage = it.get(
            qualifier = null, clazz = HttpDataStorageImpl::class, parameters = null
        ),
        vntStep3ContentMapper = it.get(),
    )
}
