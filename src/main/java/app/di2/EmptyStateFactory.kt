/*
 * Returns a new BetItemFactory, built with no arguments, each time Koin runs this definition.
 * Neither the scope nor the parameters are used.
 */
package app.di2

import app.coupon.wager.BetItemFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EmptyStateFactory : Function2<Scope, ParametersHolder, BetItemFactory> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BetItemFactory {
        return BetItemFactory()
    }
}
