package app.di2

import app.config.AppSettingsStore
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.PhoneCountryInfoProviderImpl
import org.koin.core.parameter.ParametersHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.core.scope.Scope

/**
 * Despite its name, this definition produces PhoneCountryInfoProviderImpl.
 */
object PaymentServiceDefinition : (Scope, ParametersHolder) -> PhoneCountryInfoProviderImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneCountryInfoProviderImpl {
        // The !! throws if PhoneNumberUtil.getInstance() returns null, so this definition then fails
        // instead of passing null on.
        return PhoneCountryInfoProviderImpl(
            application = scope.get(),
            phoneUtil = PhoneNumberUtil.getInstance()!!,
            ipInfoRepository = scope.get<IpInfoRepositoryImpl>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
