package app.di2

import app.proxy.ProxyItemsFactoryImpl
import app.storage.ProxySettingsStorage
import app.ui.proxysettings.SettingsProxyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores parameters. Both dependencies are resolved as concrete classes, not interfaces.
 */
object SettingsProxyViewModelFactory : Function2<Scope, ParametersHolder, SettingsProxyViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsProxyViewModel {
        // Argument order must follow the SettingsProxyViewModel constructor.
        return SettingsProxyViewModel(scope.get(), scope.get())
    }
}
