/*
 * Builds the quick-login startup resolver from the user storage, the quick-login storage and the
 * navigation command queue taken from the Koin scope.
 */
package app.di2

import app.impl.NavCmdQueue
import app.impl.QuickLoginStartupResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.QuickLoginStorageImpl

val QUICK_LOGIN_STARTUP_RESOLVER_FACTORY: Scope.(ParametersHolder) -> Any = {
    QuickLoginStartupResolver(
        userStorage = get(),
        quickLoginStorage = get<QuickLoginStorageImpl>(),
        mainNavCmdPipeline = get<NavCmdQueue>(),
    )
}
