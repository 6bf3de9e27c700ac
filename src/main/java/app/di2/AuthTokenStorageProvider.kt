/*
 * Supplies the AuthTokenStorage contract by looking up the LiveChatTokenStorage in the Koin scope,
 * without constructing anything itself.
 */
package app.di2

import app.contracts.AuthTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usersession.LiveChatTokenStorage

// Exposes the registered implementation under its interface type
object AuthTokenStorageProvider : Function2<Scope, ParametersHolder, AuthTokenStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthTokenStorage {
        return scope.get<LiveChatTokenStorage>()
    }
}
