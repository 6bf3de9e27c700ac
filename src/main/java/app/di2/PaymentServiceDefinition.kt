package app.di2

import app.config.AppSettingsStore
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.PhoneCountryInfoProvider2
import org.koin.core.parameter.ParametersHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil as PhoneUtil
import org.koin.core.scope.Scope

/**
 * Despite its name, this definition produces PhoneCountryInfoProvider2.
 */
object PaymentServiceDefinition : (Scope, ParametersHolder) -> PhoneCountryInfoProvider2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneCountryInfoProvider2 {
        // The !! throws if PhoneUtil.getInstance() returns null, so this definition then fails
        // instead of passing null on.
        return PhoneCountryInfoProvider2(
            application = scope.get(),
            phoneUtil = PhoneUtil.getInstance()!!,
            ipInfoRepository = scope.get<IpInfoRepositoryImpl>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
