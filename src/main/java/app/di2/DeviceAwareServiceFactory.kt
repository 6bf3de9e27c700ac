package app.di2

import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.PromoCodeStorageImpl
import app.user.network.ApiScopeProvider
import com.welteza.app.model.DeviceUUIDHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DeviceAwareServiceFactory : Lambda<FAPromoCodeRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, FAPromoCodeRepositoryImpl> {
    override fun invoke(scope: Scope, p1: ParametersHolder): FAPromoCodeRepositoryImpl {
        // Arguments are positional and must follow the FAPromoCodeRepositoryImpl constructor
        // order. Each dependency is resolved from the scope when this runs, and any missing
        // definition aborts creation.
        return FAPromoCodeRepositoryImpl(
            scope.get<ApiScopeProvider>(),
            scope.get<UserRepositoryImpl>(),
            scope.get<DeviceUUIDHolder>(),
            scope.get<PromoCodeStorageImpl>()
        )
    }
}
