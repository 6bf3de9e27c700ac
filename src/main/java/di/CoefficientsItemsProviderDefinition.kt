/*
 * Supplies a DefaultCoefficientsItemsProvider built with no arguments; it uses neither the scope
 * nor the parameters.
 */
package di

import app.ui.coefficients.DefaultCoefficientsItemsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CoefficientsItemsProviderDefinition : (Scope, ParametersHolder) -> DefaultCoefficientsItemsProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultCoefficientsItemsProvider {
        return DefaultCoefficientsItemsProvider()
    }
}
