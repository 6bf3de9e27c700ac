package app.di2

import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import kotlin.jvm.functions.Function2
import providers.DefaultProviderItemFactory

object ProviderItemFactoryDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Like PaymentItemsProviderImpl, this takes one dependency: NetworkErrorMapper2 cast to
        // ErrorMessageMapper.
        return DefaultProviderItemFactory(
            `$this$single`.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper
        )
    }
}
