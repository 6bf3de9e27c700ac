/*
 * Builds LiveMatchesItemsProvider from a banner filter, the network error mapper, the app settings
 * store and the acCheckParamsProvider binding, all taken from the Koin scope.
 */
package app.di2

import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.impl.BannerFilterImpl
import app.live.LiveMatchesItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleUsecaseDefinition : Function2<Scope, ParametersHolder, LiveMatchesItemsProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveMatchesItemsProvider {
        // bannersSorting receives BannerFilterImpl; only acCheckParamsProvider is resolved by
        // inferred type.
        return LiveMatchesItemsProvider(
            bannersSorting = scope.get<BannerFilterImpl>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            acCheckParamsProvider = scope.get(),
        )
    }
}
