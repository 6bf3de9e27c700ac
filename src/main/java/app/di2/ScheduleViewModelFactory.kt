/*
 * Builds a NetworkTrafficStep1ViewModel using named arguments, so argument order does not matter
 * here. The application and the content mapper are resolved by inferred type with no explicit key,
 * while the error handler and storage come from the NetworkErrorMapper2 and HttpDataStorageImpl
 * definitions, typed as their interfaces.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.contracts.FeatureFlagStore
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.networktraffic.step1.NetworkTrafficStep1ViewModel
import app.storage.HttpDataStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val NetworkTrafficStep1ViewModelFactory: (Scope, ParametersHolder) -> NetworkTrafficStep1ViewModel = { scope, it ->
    NetworkTrafficStep1ViewModel(
        application = scope.get(),
        globalBlockLoading = scope.get<LoadingStateHolder>(LoadingStateHolder::class, null, null),
        errorMessageHandler = scope.get<ErrorMessageMapper>(NetworkErrorMapper2::class, null, null),
        networkTrafficStorage = scope.get<FeatureFlagStore>(HttpDataStorageImpl::class, null, null),
        vntStep1ContentMapper = scope.get(),
    )
}
