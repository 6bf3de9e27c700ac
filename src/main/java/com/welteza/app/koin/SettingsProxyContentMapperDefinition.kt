/*
 * Koin definition that builds a SettingsProxyContentMapperImpl from the OlimpAppEnvironment found
 * in the calling scope.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.proxyFlow.mapper.SettingsProxyContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsProxyContentMapperDefinition : (Scope, ParametersHolder) -> SettingsProxyContentMapperImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsProxyContentMapperImpl {
        // Resolved by its declared type; Koin throws if no OlimpAppEnvironment is registered.
        val olimpAppEnvironment: OlimpAppEnvironment = scope.get()
        return SettingsProxyContentMapperImpl(olimpAppEnvironment)
    }
}
