/*
 * Creates FirstLaunchInitializer with whichever preferences binding matches its constructor's
 * parameter type in the Koin scope.
 */
package app.di2

import app.storage.FirstLaunchInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesDefinition : Function2<Scope, ParametersHolder, FirstLaunchInitializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirstLaunchInitializer {
        return FirstLaunchInitializer(
            preferences = scope.get(),
        )
    }
}
