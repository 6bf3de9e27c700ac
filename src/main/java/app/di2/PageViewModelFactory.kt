/*
 * Builds the settings view model from eight scope-resolved dependencies: proxy and notification
 * storages, remote config and user repositories, the loading holder, the app settings store, the
 * check-params provider and the account settings items.
 */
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
 * The lambda is typed to return SettingsViewModel rather than Any, so callers need no cast; it
 * reads no parameters.
 */
val PAGE_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> SettingsViewModel = {
    SettingsViewModel(
        proxySettings = get<ProxySettingsStorage>(),
        remoteConfigRepository = get<RemoteConfigRepositoryImpl>(),
        userRepository = get<UserRepositoryImpl>(),
        globalBlockLoading = get<LoadingStateHolder>(),
        notificationsStorage = get<NotificationStatusStorage>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
        acCheckParamsProvider = get<AcCheckParamsProvider>(),
        settingsContentMapper = get<AccountSettingsItems>(),
    )
}
