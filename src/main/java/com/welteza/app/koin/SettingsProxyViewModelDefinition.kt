/*
 * Koin factory for SettingsProxyViewModel that resolves the app environment, the proxy settings
 * content mapper and a NetworkScopeV1Resolver from the scope. Injection parameters go unused.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.ui.proxyFlow.SettingsProxyViewModel
import com.welteza.app.ui.proxyFlow.mapper.SettingsProxyContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsProxyViewModelDefinition : Function2<Scope, ParametersHolder, SettingsProxyViewModel> {
    /**
     * No Application is passed, so this definition does not depend on androidApplication.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsProxyViewModel =
        SettingsProxyViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<SettingsProxyContentMapperImpl>(),
            scope.get<NetworkScopeV1Resolver>()
        )
}
