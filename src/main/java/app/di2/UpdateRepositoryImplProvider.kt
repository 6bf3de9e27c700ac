package app.di2

import coefficients.CoefficientsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UpdateRepositoryImpl
import services.ProvidesService
import storage.DeviceStorage
import storage.UpdateInfoStorage
import app.domain.auth.UserSession

object UpdateRepositoryImplProvider : Function2<Scope, ParametersHolder, UpdateRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateRepositoryImpl {
        // UpdateRepositoryProvider and MenuViewModelProvider both resolve this concrete type. They
        // share one object only if it is registered as single.
        return UpdateRepositoryImpl(
                scope.get<ProvidesService>(),
                scope.get<DeviceStorage>(),
                scope.get<UserSession>(),
                scope.get<CoefficientsRepository>(),
                scope.get<UpdateInfoStorage>()
            )
    }
}
