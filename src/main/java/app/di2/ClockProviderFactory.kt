/*
 * Koin definition producing a new FastBetItemsFactory on each call, without reading the scope or
 * the parameters.
 */
package app.di2

import app.ui.lansavo.FastBetItemsFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClockProviderFactory : Function2<Scope, ParametersHolder, FastBetItemsFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FastBetItemsFactory()
}
