/*
 * Returns the scope's NavCmdQueue as NavCmdRouter instead of building an object, and throws
 * ClassCastException if NavCmdQueue does not implement that interface.
 */
package app.di2

import app.actions.NavCmdRouter
import app.impl.NavCmdQueue
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NavCmdRouterDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return `$this$single`.get<Any>(NavCmdQueue::class, null, null) as NavCmdRouter
    }
}
