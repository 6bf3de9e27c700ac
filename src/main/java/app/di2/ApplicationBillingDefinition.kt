package app.di2

import app.config.AppSettingsStore
import di.c_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteCountryInfoProvider

/**
 * phoneUtil comes from c_2.c() rather than the scope; androidApplication() needs the Android
 * context registered with Koin.
 */
val ApplicationBillingDefinition: Scope.(ParametersHolder) -> Any = {
    RemoteCountryInfoProvider(
        application = androidApplication(),
        phoneUtil = c_2.c(),
        ipInfoRepository = get<IpInfoRepositoryImpl>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
    )
}
