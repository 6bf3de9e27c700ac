/*
 * Builds an ActivityContextProvider from the Koin scope's Android Application and the object
 * registered under ActivityTracker. That object is cast to ActivityProvider, so the
 * ActivityTracker registration must implement that interface.
 */
package di

import app.actions.ActivityProvider
import app.impl.ActivityContextProvider
import app.impl.ActivityTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object ActivityContextProviderDefinition : (Scope, ParametersHolder) -> ActivityContextProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityContextProvider {
        return ActivityContextProvider(
            scope.androidApplication(),
            scope.get<Any>(ActivityTracker::class, null, null) as ActivityProvider
        )
    }
}
