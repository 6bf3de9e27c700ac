/*
 * Builds no object of its own: it returns the scope's NavCmdPipelineImpl as NavCmdPipeline, and
 * the cast throws if that object lacks the interface.
 */
package app.di2

import app.actions.NavCmdPipeline
import app.impl.NavCmdPipelineImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConfigProviderDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return `$this$single`.get<Any>(NavCmdPipelineImpl::class, null, null) as NavCmdPipeline
    }
}
