package app.di2

import app.actions.AcCheckParamsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.flow.SettingsViewModel
import app.storage.NotificationStatusStorage
import app.storage.ProxySettingsStorage

/**
 * Any passed parameters are ignored and every dependency comes from the scope.
 * NotificationStatusStorage serves as the toggle flow store and AcCheckParamsProvider as the event
 * listener, so both must be resolvable.
 */
val PAGE_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> SettingsViewModel = {
    SettingsViewModel(
        proxySettings = get<ProxySettingsStorage>(),
        remoteConfigRepository = get(),
        userRepository = get(),
        globalBlockLoading = get(),
        notificationsStorage = get(),
        remoteSettingsGetter = get(),
        acCheckParamsProvider = get(),
        settingsContentMapper = get(),
    )
}
