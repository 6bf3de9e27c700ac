package app.di2

import com.welteza.app.model.PaymentDirection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nav.payment.PaymentsViewModel
import app.payments.PaymentItemsProviderImpl
import app.report.AppReportComposite
import app.repository.impl.PaymentsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.StatisticStorage

object JalveDorViewModelFactory: (Scope, ParametersHolder) -> PaymentsViewModel {
    /**
     * The caller must pass a PaymentDirection as the first injection parameter, and a missing or
     * differently typed value fails here before any dependency is fetched. run exposes it as this
     * for paymentDirection.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = params.component1<PaymentDirection>().run {
        PaymentsViewModel(
            appSettingsStorage = scope.get<AppSettingsStorageImpl>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            paymentDirection = this,
            appReportComposite = scope.get<AppReportComposite>(),
            statisticStorage = scope.get<StatisticStorage>(),
            paymentsRepository = scope.get<PaymentsRepositoryImpl>(),
            paymentItemsProvider = scope.get<PaymentItemsProviderImpl>(),
        )
    }
}
