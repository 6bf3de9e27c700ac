/*
 * Builds a DefaultProviderItemFactory whose only dependency is the scope's NetworkErrorMapper2,
 * cast to ErrorMessageMapper. The cast throws ClassCastException if that object does not implement
 * the interface.
 */
package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import providers.DefaultProviderItemFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProviderItemFactoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return DefaultProviderItemFactory(
            `$this$single`.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper
        )
    }
}
