/*
 * Creates a DefaultEventListProvider for Koin from the scope's SportsSorter and
 * NetworkErrorMapper2, passed in that constructor order. The parameters holder is never read.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.impl.SportsSorter
import org.koin.core.scope.Scope
import sportslist.DefaultEventListProvider
import org.koin.core.parameter.ParametersHolder

object BetsHandlerFactory : Function2<Scope, ParametersHolder, DefaultEventListProvider> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultEventListProvider {
        return DefaultEventListProvider(scope.get<SportsSorter>(), scope.get<NetworkErrorMapper2>())
    }
}
