/*
 * Registers the payments dependencies with Koin: two mappers, two payment repositories, the list
 * items provider, the counter store and three view models. The interface bindings reuse the
 * concrete singletons, so each implementation exists once however it is requested. The view models
 * take their screen arguments from parametersOf when they are created.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.PaymentsMapper
import com.welteza.app.mapper.impl.PaymentsMapperImpl
import com.welteza.app.model.PaymentDirection
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.other.impl.TransactionsUpdateEventImpl
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.report.impl.OlimpReportImpl
import com.welteza.app.repository.impl.PaymentsRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.paymentFlow.PaymentWebViewViewModel
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import com.welteza.app.nav.payment.PaymentsViewModel as PaymentMethodsViewModel
import com.welteza.app.ui.paymentFlow.mapper.PaymentsContentMapperImpl
import app.contracts.AppCounterStore
import app.di2.PaymentItemsProviderDef
import app.di2.PaymentsRepositoryProvider
import app.di2.SingleCastDefinition
import app.di2.SingleProviderDefinition
import app.domain.auth.PaymentRepository
import app.mapping2.PaymentMapper
import app.payments.PaymentItemsProvider
import app.storage.StatisticStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val paymentsModule = module {

    // Resolves to the PaymentsMapperImpl singleton below, so the interface and the concrete type
    // share one instance; Koin resolves lazily, so the declaration order does not matter.
    single<PaymentsMapper> { get<PaymentsMapperImpl>() }

    single {
        PaymentsMapperImpl(
            application = androidApplication(),
            olimpAppEnvironment = get(),
            remoteSettingsGetter = get<RemoteSettingsStorage>()
        )
    }

    // Takes the concrete mapper, which is the same instance that PaymentsMapper lookups return.
    single {
        PaymentsRepositoryImpl(
            provider = get<NetworkScopeV1Resolver>(),
            mapper = get<PaymentsMapperImpl>()
        )
    }

    // Callers must pass a PaymentDirection through parametersOf, because the destructured
    // parameter has no default.
    viewModel { (paymentDirection: PaymentDirection) ->
        PaymentsViewModel(
            direction = paymentDirection,
            repository = get<PaymentsRepositoryImpl>(),
            mapper = get<PaymentsContentMapperImpl>()
        )
    }

    // The payments screen (PaymentsFragment): methods of the direction passed through parametersOf.
    viewModel { (paymentDirection: PaymentDirection) ->
        PaymentMethodsViewModel(paymentDirection, get(), get(), get(), get(), get(), get())
    }
    // What it asks for by interface: the payment methods from the server, their list items and
    // the local counters of the last used method.
    single(definition = PaymentsRepositoryProvider)
    // This binding uses app.repository.impl.PaymentsRepositoryImpl, a different class from the
    // com.welteza one registered above.
    single<PaymentRepository> { get<app.repository.impl.PaymentsRepositoryImpl>() }
    single<app.coupon.wager.PaymentRepository>(definition = SingleProviderDefinition)
    single<PaymentMapper>(definition = SingleCastDefinition)
    // Passes the scope and the definition parameters on, then exposes the result only as
    // PaymentItemsProvider.
    single<PaymentItemsProvider> { PaymentItemsProviderDef(this, it) as PaymentItemsProvider }
    // The counter store is the StatisticStorage singleton, so the counters of the last used method
    // are kept in that storage.
    single<AppCounterStore> { get<StatisticStorage>() }

    // The parameters are read by position, so parametersOf must list the transaction id, then the
    // external URL, then the direction.
    viewModel { (transactionIdParam: String, externalUrlParam: String, paymentDirection: PaymentDirection) ->
        PaymentWebViewViewModel(
            paymentId = transactionIdParam,
            paymentUrl = externalUrlParam,
            paymentDirection = paymentDirection,
            olimpReport = get<OlimpReportImpl>(),
            userRefresher = get<UserRepositoryImpl>(),
            olimpAppEnvironment = get(),
            transactionsUpdateEventSender = get<TransactionsUpdateEventImpl>()
        )
    }
}
