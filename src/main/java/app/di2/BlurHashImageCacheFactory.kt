/*
 * Creates a blur-hash image cache bound to the Android application that the Koin scope provides.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BlurHashImageCache
import org.koin.android.ext.koin.androidApplication

val BLUR_HASH_IMAGE_CACHE_FACTORY: Scope.(ParametersHolder) -> Any = {
    BlurHashImageCache(
        application = this.androidApplication()
    )
}
