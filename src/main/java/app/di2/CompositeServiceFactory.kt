package app.di2

import app.config.AppSettingsStore
import app.coupon.wager.MainStateMapper
import app.deeplink.DeepLinkAnalyzer
import app.storage.BlurHashImageCache
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters, but needs the Android application registered with Koin.
 */
object CompositeServiceFactory : Function2<Scope, ParametersHolder, MainStateMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainStateMapper {
        return MainStateMapper(
            scope.androidApplication(),
            scope.get<DeepLinkAnalyzer>(),
            scope.get<BlurHashImageCache>(),
            scope.get<AppSettingsStore>()
        )
    }
}
