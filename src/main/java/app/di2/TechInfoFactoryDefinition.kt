package app.di2

import com.welteza.app.model.DeviceUUIDHolder
import app.config.AppSettingsStore
import kotlin.jvm.functions.Function2
import app.mapping2.TechInfoItemsProvider
import app.coupon.wager.TechInfoFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.ClientInfoStorage
import org.koin.android.ext.koin.androidContext

internal object TechInfoFactoryDefinition : Function2<Scope, ParametersHolder, TechInfoFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TechInfoFactory {
        // The items provider is optional, and getOrNull passes null when none is registered. Every
        // other dependency is required, and resolution throws without it.
        return TechInfoFactory(
            techInfoItemsProvider = scope.getOrNull<TechInfoItemsProvider>(),
            context = scope.androidContext(),
            clientInfoStorage = scope.get<ClientInfoStorage>(),
            deviceUUIDHolder = scope.get<DeviceUUIDHolder>(),
            settingsStore = scope.get<AppSettingsStore>()
        )
    }
}
