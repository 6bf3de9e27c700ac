/*
 * Builds ChooseCurrencyViewModel for Koin from the current currency id, which the caller passes
 * first, plus a ChooseCurrencyContentMapperImpl resolved from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.ui.authFlow.register.chooseCurrency.ChooseCurrencyViewModel
import com.welteza.app.ui.authFlow.register.chooseCurrency.mapper.ChooseCurrencyContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChooseCurrencyViewModelFactory : Function2<Scope, ParametersHolder, ChooseCurrencyViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChooseCurrencyViewModel {
        // Reads parameter 0 as an Int, so the caller must pass the currency id first and as an
        // Int.
        val (currentCurrencyId: Int) = parameters
        return ChooseCurrencyViewModel(
            scope.get<ChooseCurrencyContentMapperImpl>(),
            currentCurrencyId,
        )
    }
}
