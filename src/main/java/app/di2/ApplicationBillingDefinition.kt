package app.di2

import app.config.AppSettingsStore
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteCountryInfoProvider

/**
 * phoneUtil is the PhoneNumberUtil instance rather than a scope lookup; androidApplication() needs the Android
 * context registered with Koin.
 */
val ApplicationBillingDefinition: Scope.(ParametersHolder) -> RemoteCountryInfoProvider = {
    RemoteCountryInfoProvider(
        application = androidApplication(),
        phoneUtil = PhoneNumberUtil.getInstance(),
        ipInfoRepository = get<IpInfoRepositoryImpl>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
    )
}
