/*
 * Builds a PaymentItemsProviderImpl whose only dependency is the scope's NetworkErrorMapper2, cast
 * to ErrorMessageMapper. The cast throws ClassCastException if that object does not implement the
 * interface.
 */
package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.payments.PaymentItemsProviderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PaymentItemsProviderDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return PaymentItemsProviderImpl(
            `$this$single`.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper
        )
    }
}
