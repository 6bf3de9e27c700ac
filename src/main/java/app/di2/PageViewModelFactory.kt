package app.di2

import app.actions.AcCheckParamsProvider
import app.actions.LoadingStateHolder
import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.settings.flow.SettingsViewModel
import settings.AccountSettingsItems
import app.storage.NotificationStatusStorage
import app.storage.ProxySettingsStorage

/**
 * Any passed parameters are ignored and every dependency comes from the scope.
 * NotificationStatusStorage serves as the toggle flow store and AcCheckParamsProvider as the event
 * listener, so both must be resolvable.
 */
val PAGE_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    SettingsViewModel(
        proxySettings = get<ProxySettingsStorage>(),
        remoteConfigProvider = get<RemoteConfigRepositoryImpl>(),
        userSession = get<UserRepositoryImpl>(),
        loadingStateHolder = get<LoadingStateHolder>(),
        toggleFlowStore = get<NotificationStatusStorage>(),
        appSettings = get<AppSettingsStore>(),
        acCheckAnEventListener = get<AcCheckParamsProvider>(),
        settingsItemsSource = get<AccountSettingsItems>(),
    )
}
