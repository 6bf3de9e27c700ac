/*
 * Supplies an EventEmitter built with no arguments, constructing a new one on each invoke call.
 */
package di

import app.impl.EventEmitter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EventEmitterDefinition : (Scope, ParametersHolder) -> EventEmitter {
    override fun invoke(scope: Scope, params: ParametersHolder): EventEmitter {
        return EventEmitter()
    }
}
