package app.di2

import app.storage.SplashScreenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * sp resolves by its declared parameter type in SplashScreenStorage.
 */
internal val SplashScreenStorageDefinition: Scope.(ParametersHolder) -> SplashScreenStorage = {
    SplashScreenStorage(
        application = get(),
        preferences = get(),
    )
}
