/*
 * Creates a new AppService with no dependencies and ignores both the scope and any passed
 * parameters.
 */
package app.di2

import app.service.AppService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AppServiceDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return AppService()
    }
}
