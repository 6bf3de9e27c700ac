/*
 * Constructs a MainStateMapper from four scope-resolved collaborators passed as named arguments,
 * so the order of the constructor's parameters does not matter to this call.
 */
package app.di2

import app.config.AppSettingsStore
import mainstate.MainStateMapper
import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.storage.BlurHashImageCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeServiceFactory : Function2<Scope, ParametersHolder, MainStateMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainStateMapper {
        // The application argument's type is inferred from the constructor parameter rather than
        // stated here.
        return MainStateMapper(
            application = scope.get(),
            deepLinkAnalyzer = scope.get<DeepLinkAnalyzer>(),
            bitmapFileStorage = scope.get<BlurHashImageCache>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
