/*
 * Builds an AcCheckParamsProvider for Koin by pulling each of its four dependencies from the given
 * scope. The parameters holder is ignored, so callers pass nothing, and resolution fails if any of
 * the four types is not registered.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import com.welteza.app.model.DeviceUUIDHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.AbTestStorage
import app.storage.ClientInfoStorage
import app.usersession.LanguageIdProvider

internal object AcCheckParamsProviderDefinition : Function2<Scope, ParametersHolder, AcCheckParamsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AcCheckParamsProvider {
        return AcCheckParamsProvider(
            abTestStorage = scope.get<AbTestStorage>(),
            commonStorage = scope.get<ClientInfoStorage>(),
            deviceUUIDHolder = scope.get<DeviceUUIDHolder>(),
            languageIdProvider = scope.get<LanguageIdProvider>(),
        )
    }
}
