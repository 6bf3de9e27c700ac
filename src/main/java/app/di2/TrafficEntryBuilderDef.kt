/*
 * Creates a new TrafficEntryBuilderImpl with no dependencies and ignores both the scope and any
 * passed parameters.
 */
package app.di2

import traffic.TrafficEntryBuilderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TrafficEntryBuilderDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return TrafficEntryBuilderImpl()
    }
}
