/*
 * Wraps the scope's Android Application in an ApplicationProvider and ignores caller parameters;
 * androidApplication() fails if no Android context was registered.
 */
package app.di2

import app.impl.ApplicationProvider
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object ApplicationContextFactory : (Scope, ParametersHolder) -> ApplicationProvider {
    override fun invoke(scope: Scope, defParams: ParametersHolder): ApplicationProvider {
        return ApplicationProvider(scope.androidApplication())
    }
}
