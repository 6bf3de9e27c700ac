/*
 * Supplies an EventsImpl built with no arguments, constructing a new one on each invoke call.
 */
package di

import app.impl.EventsImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EventsImplDefinition : (Scope, ParametersHolder) -> EventsImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): EventsImpl {
        return EventsImpl()
    }
}
