package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.payments.PaymentItemsProviderImpl
import kotlin.jvm.functions.Function2

object PaymentItemsProviderDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // NetworkErrorMapper2 is typed as ErrorMessageMapper, and the cast throws if the contract
        // is not implemented.
        return PaymentItemsProviderImpl(
            `$this$single`.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper
        )
    }
}
