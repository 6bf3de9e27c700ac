/*
 * Creates a DefaultPromoItemFactory around the scope's NetworkErrorMapper2. Parameters passed at
 * injection time are not used.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.promo.DefaultPromoItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrapperServiceFactory : Function2<Scope, ParametersHolder, DefaultPromoItemFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultPromoItemFactory {
        return DefaultPromoItemFactory(scope.get<NetworkErrorMapper2>())
    }
}
