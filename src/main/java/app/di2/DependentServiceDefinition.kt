/*
 * Builds a MainRepositoryImpl from six scope lookups, including the live and admin main resolver
 * sources.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.impl.MainResolverSourceAdmin
import app.impl.MainResolverSourceLive
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * mainMapper and remoteSettingsGetter use untyped get(), so their types are inferred from the
 * constructor's parameter types.
 */
val DependentServiceDefinition: Scope.(ParametersHolder) -> Any = {
    MainRepositoryImpl(
        userRepository = get<UserRepositoryImpl>(),
        mainMapper = get(),
        remoteSettingsGetter = get(),
        acCheckParamsProvider = get<AcCheckParamsProvider>(),
        mainResolverSourceLive = get<MainResolverSourceLive>(),
        mainResolverSourceAdmin = get<MainResolverSourceAdmin>(),
    )
}
