package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.proxyFlow.mapper.SettingsProxyContentMapperImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsProxyContentMapperDefinition : (Scope, DefinitionParameters) -> SettingsProxyContentMapperImpl {

    override fun invoke(scope: Scope, params: DefinitionParameters): SettingsProxyContentMapperImpl {
        // Resolved from the given scope on every call. Koin throws if no OlimpAppEnvironment is
        // registered.
        val olimpAppEnvironment: OlimpAppEnvironment = scope.get()
        return SettingsProxyContentMapperImpl(olimpAppEnvironment)
    }
}
