package app.di2

import app.ixtador.IxtaDorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller must pass a list as the first parameter; it becomes clientSettings, and everything
 * else comes from the container.
 */
val ScreenViewModelDefinition: Scope.(ParametersHolder) -> IxtaDorViewModel = { (clientSettings: List<*>) ->
    IxtaDorViewModel(
        application = androidApplication(),
        clientSettings = clientSettings,
        appReportComposite = get(),
        userRepository = get(),
        authRepository = get(),
        networkErrorMapper = get(),
        appSettingsStore = get(),
        mainNavCmdPipeline = get(),
        registrationNavCmdPipeline = get(),
        pushTokenStorage = get(),
        notificationStatusStorage = get(),
        changePasswordRepository = get(),
    )
}
