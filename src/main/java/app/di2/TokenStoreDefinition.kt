/*
 * Creates a DeviceCountryProvider from common storage and the application object, both resolved by
 * type.
 */
package app.di2

import app.repository.impl.DeviceCountryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TokenStoreDefinition: Scope.(ParametersHolder) -> DeviceCountryProvider = {
    DeviceCountryProvider(
        commonStorage = get(),
        application = get(),
    )
}
