package app.di2

import app.actions.AcCheckParamsProvider
import app.config.AppSettingsStore
import app.leaderboard.contract.ServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.SupportRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.usersession.LiveChatTokenStorage

/**
 * The scope's ServiceProvider is passed as apiScope; the other four dependencies also
 * resolve from the scope, and no parameters are taken.
 */
val SessionServiceDefinition: Scope.(ParametersHolder) -> Any = {
    SupportRepositoryImpl(
        apiScope = get<ServiceProvider>(),
        userRepository = get<UserRepositoryImpl>(),
        livechatTokenStorage = get<LiveChatTokenStorage>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
        acCheckParamsProvider = get<AcCheckParamsProvider>()
    )
}
