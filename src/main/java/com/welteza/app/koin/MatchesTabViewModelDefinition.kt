/*
 * Creates a MatchesTabViewModel for Koin from three caller-supplied positional parameters plus six
 * dependencies resolved from the scope by concrete implementation type. The parameter types are
 * inferred from the constructor, so a holder with fewer than three values, or with values of the
 * wrong type, fails only when the definition runs, not at compile time.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.impl.CoefficientChangeEventImpl
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.repository.impl.MatchesRepositoryImpl
import com.welteza.app.ui.telteTix.matches.MatchesTabViewModel
import com.welteza.app.ui.telteTix.matches.mapper.LineMatchesContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchesTabViewModelDefinition : Function2<Scope, ParametersHolder, MatchesTabViewModel> {

    /**
     * Because each dependency is requested by its Impl class, those classes themselves must be
     * resolvable in the scope; a definition registered only under an interface type would not
     * satisfy these lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchesTabViewModel {
        // Parameters are read by position as sportId, champId, then lineType, so callers
        // must pass them in exactly that order.
        return MatchesTabViewModel(
            sportId = parameters.component1(),
            champId = parameters.component2(),
            lineType = parameters.component3(),
            repository = scope.get<MatchesRepositoryImpl>(),
            mapper = scope.get<LineMatchesContentMapperImpl>(),
            basketRepository = scope.get<BasketRepositoryImpl>(),
            idsRepository = scope.get<IdsRepositoryImpl>(),
            olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
            coefficientChangeEventHolder = scope.get<CoefficientChangeEventImpl>()
        )
    }
}
