/*
 * Serves LiveChatStateHolder by returning the scope's LiveChatStateImpl instance, so the contract
 * type follows that implementation's registration and lifetime.
 */
package app.di2

import app.contracts.LiveChatStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LiveChatStateImpl

internal object LiveChatStateHolderDefinition : Function2<Scope, ParametersHolder, LiveChatStateHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatStateHolder {
        return scope.get<LiveChatStateImpl>()
    }
}
