/*
 * Builds TechInfoFactory from the application, client info storage, device UUID holder and app
 * settings store in the scope, each of which must be registered.
 */
package app.di2

import com.welteza.app.model.DeviceUUIDHolder
import app.config.AppSettingsStore
import app.coupon.wager.TechInfoFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ClientInfoStorage

internal object TechInfoFactoryDefinition : Function2<Scope, ParametersHolder, TechInfoFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TechInfoFactory {
        return TechInfoFactory(
            extraInfoProvider = scope.getOrNull(),
            application = scope.get(),
            commonStorage = scope.get<ClientInfoStorage>(),
            deviceUUIDHolder = scope.get<DeviceUUIDHolder>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
