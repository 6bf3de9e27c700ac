package app.di2

import app.actions.AcCheckParamsProvider
import menu2.MenuItemsBuilder
import app.menu2.MenuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.RemoteSettingsHolder

/**
 * No parameters; MenuItemsBuilder takes MenuRepository, RemoteSettingsHolder and
 * AcCheckParamsProvider from the scope.
 */
val MenuItemsBuilderDefinition: Scope.(ParametersHolder) -> Any = {
    MenuItemsBuilder(
        delegate = get<MenuRepository>(),
        userMenuSettings = get<RemoteSettingsHolder>(),
        acCheckParamsProvider = get<AcCheckParamsProvider>(),
    )
}
