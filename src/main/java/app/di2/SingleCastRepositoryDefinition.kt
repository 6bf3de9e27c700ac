/*
 * Hands out the ProxySettingsStorage binding typed as the ProxySettings interface, so both types
 * resolve through the storage definition.
 */
package app.di2

import app.contracts.ProxySettings
import app.storage.ProxySettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails if ProxySettingsStorage is not registered in the scope.
 */
internal object SingleCastRepositoryDefinition : Function2<Scope, ParametersHolder, ProxySettings> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProxySettings {
        // Exposes the registered storage under its settings interface
        return scope.get<ProxySettingsStorage>()
    }
}
