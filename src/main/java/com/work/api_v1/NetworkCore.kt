/*
 * Adds the payment and identity APIs to the shared API set, building both from the same Retrofit
 * instance and network environment. The superclass constructor runs first, so the shared APIs
 * already exist before these two are created.
 */
package com.work.api_v1

import com.work.api_v1.api.IdentApi
import com.work.api_v1.api.PaymentApi
import com.work.api_v1.api.impl.IdentApiImpl
import com.work.api_v1.api.impl.PaymentApiImpl
import com.work.api_v1.retrofit.IdentRetrofitApi
import com.work.api_v1.retrofit.PaymentRetrofitApi
import retrofit2.Retrofit

internal class NetworkCore(
    override val url: String,
    networkEnvironment: NetworkEnvironment,
    retrofit: Retrofit
) : NetworkCoreCommon(url, networkEnvironment, retrofit), NetworkScopeV1 {
    override val paymentApi: PaymentApi = PaymentApiImpl(
        networkEnvironment,
        retrofit.create(PaymentRetrofitApi::class.java)
    )
    override val identApi: IdentApi = IdentApiImpl(
        networkEnvironment,
        retrofit.create(IdentRetrofitApi::class.java)
    )
}
