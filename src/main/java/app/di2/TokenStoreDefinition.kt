package app.di2

import app.repository.impl.DeviceCountryProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the application context, which lives as long as the process.
 */
internal val TokenStoreDefinition: Scope.(ParametersHolder) -> DeviceCountryProvider = {
    DeviceCountryProvider(
        context = androidApplication(),
        clientInfoStorage = get(),
    )
}
