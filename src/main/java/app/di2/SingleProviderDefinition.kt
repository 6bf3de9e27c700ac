/*
 * Builds the PaymentRepository that SingleAdapterDefinition and SingleCastDefinition also resolve.
 * Its inputs are the API scope provider, the language settings, the app settings store and the
 * acCheckParamsProvider binding.
 */
package app.di2

import app.config.AppSettingsStore
import app.coupon.wager.PaymentRepository
import app.storage.LanguageSettingsStorage
import app.user.network.ApiScopeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleProviderDefinition : Function2<Scope, ParametersHolder, PaymentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentRepository {
        // acCheckParamsProvider is resolved by the constructor's parameter type rather than by a
        // named class.
        return PaymentRepository(
            apiScope = scope.get<ApiScopeProvider>(),
            languageSettings = scope.get<LanguageSettingsStorage>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            acCheckParamsProvider = scope.get(),
        )
    }
}
