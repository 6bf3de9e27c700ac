/*
 * Supplies a DefaultPhotoOptionsSource built from the Koin scope's Android Application.
 * PhotoModules registers this definition as a singleton.
 */
package di

import app.photooptions.DefaultPhotoOptionsSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object PhotoOptionsSourceDefinition : (Scope, ParametersHolder) -> DefaultPhotoOptionsSource {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultPhotoOptionsSource {
        return DefaultPhotoOptionsSource(scope.androidApplication())
    }
}
