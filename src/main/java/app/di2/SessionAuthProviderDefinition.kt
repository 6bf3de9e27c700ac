/*
 * Creates a SessionAuthProvider around one scope dependency, whose type comes from the
 * constructor's first parameter.
 */
package app.di2

import app.usersession.SessionAuthProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionAuthProviderDefinition : (Scope, ParametersHolder) -> SessionAuthProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionAuthProvider {
        return SessionAuthProvider(scope.get())
    }
}
