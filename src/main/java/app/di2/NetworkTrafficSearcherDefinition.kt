/*
 * Returns a new NetworkTrafficSearcher from its no-argument constructor. Neither the scope nor the
 * caller parameters are read.
 */
package app.di2

import app.traffic.NetworkTrafficSearcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkTrafficSearcherDefinition : (Scope, ParametersHolder) -> NetworkTrafficSearcher {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkTrafficSearcher {
        return NetworkTrafficSearcher()
    }
}
