/*
 * Builds the identification selfie view model from the identification repository, the identity
 * photo storage and the network error mapper, all resolved from the Koin scope; it reads no
 * parameters.
 */
package app.di2

import app.error2.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IdentificationRepositoryImpl
import app.ui.selfieFlow.IdentificationSelfieViewModel
import app.storage.IdentityPhotoStorage

val THREE_DEPENDENCY_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    IdentificationSelfieViewModel(
        repository = get<IdentificationRepositoryImpl>(),
        fileStorage = get<IdentityPhotoStorage>(),
        errorMessageHandler = get<NetworkErrorMapper>(),
    )
}
