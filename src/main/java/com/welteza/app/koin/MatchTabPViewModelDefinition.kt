/*
 * Creates a MatchTabPViewModel from a MatchTab passed as the first parameter. The same tab goes to
 * the view model and, through MatchTabParametersFactory, to the MatchTabRepository lookup, while
 * the basket repository, mapper and coefficient event come from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.model.MatchTab
import com.welteza.app.other.impl.CoefficientChangeEventImpl
import com.welteza.app.repository.MatchTabRepository
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.ui.welnoRix.mapper.MatchContentMapperImpl
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabPViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchTabPViewModelDefinition : Function2<Scope, ParametersHolder, MatchTabPViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MatchTabPViewModel {
        // Only the first parameter is read, and any further ones are ignored.
        val matchTab = it.component1<MatchTab>()
        return MatchTabPViewModel(
            matchTab = matchTab,
            repository = scope.get<MatchTabRepository>(parameters = MatchTabParametersFactory(matchTab)),
            basketRepository = scope.get<BasketRepositoryImpl>(),
            mapper = scope.get<MatchContentMapperImpl>(),
            coefficientChangeEvent = scope.get<CoefficientChangeEventImpl>(),
        )
    }
}
