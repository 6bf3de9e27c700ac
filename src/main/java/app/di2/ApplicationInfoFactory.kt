/*
 * Koin definition that builds a CategoriesCacheStorage from the Android Application held by the
 * resolving scope.
 */
package app.di2

import app.storage.CategoriesCacheStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationInfoFactory : Function2<Scope, ParametersHolder, CategoriesCacheStorage> {
    /**
     * androidApplication() needs an Android context registered when Koin starts, or the lookup
     * fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CategoriesCacheStorage(
        scope.androidApplication()
    )
}
