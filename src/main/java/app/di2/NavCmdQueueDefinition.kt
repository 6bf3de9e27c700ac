/*
 * Creates a new NavCmdQueue, with no dependencies, each time this definition is invoked.
 */
package app.di2

import app.impl.NavCmdQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavCmdQueueDefinition : (Scope, ParametersHolder) -> NavCmdQueue {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavCmdQueue {
        return NavCmdQueue()
    }
}
