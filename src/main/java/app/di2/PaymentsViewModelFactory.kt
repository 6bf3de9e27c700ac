package app.di2

import com.welteza.app.model.PaymentDirection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welteza.app.ui.paymentFlow.PaymentsViewModel
import app.repository.impl.PaymentsRepositoryImpl

object PaymentsViewModelFactory: (Scope, ParametersHolder) -> PaymentsViewModel {
    /**
     * The caller must pass a PaymentDirection as the first injection parameter, and a missing or
     * differently typed value fails here before any dependency is fetched. run exposes it as this
     * for paymentDirection.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = params.component1<PaymentDirection>().run {
        PaymentsViewModel(
            direction = scope.get(),
            repository = scope.get(),
            mapper = scope.get(),
        )
    }
}
