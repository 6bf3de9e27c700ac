/*
 * Builds ChangePasswordByCodeViewModel from the Android application plus eleven dependencies
 * resolved by constructor parameter type.
 */
package app.di2

import app.ixtador.ChangePasswordByCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Destructuring demands a first injection parameter that can be cast to List<*>. Resolving without
 * one, or with a different type, fails before the view model is built.
 */
val ScreenViewModelDefinition: Scope.(ParametersHolder) -> ChangePasswordByCodeViewModel = { (clientSettings: List<*>) ->
    ChangePasswordByCodeViewModel(
        application = androidApplication(),
        inputModels = get(),
        eventsHolder = get(),
        userRepository = get(),
        authRepository = get(),
        errorMessageHandler = get(),
        remoteSettingsGetter = get(),
        navCmdPipeline = get(),
        loginRepository = get(),
        pushTokenStorage = get(),
        notificationsStorage = get(),
        changePasswordRepository = get(),
    )
}
