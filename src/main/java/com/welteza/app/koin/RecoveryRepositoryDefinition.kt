/*
 * Koin definition that builds RecoveryRepositoryImpl from the network scope provider alone and
 * ignores the injection parameters.
 */
package com.welteza.app.koin

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoveryRepositoryDefinition : (Scope, ParametersHolder) -> RecoveryRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecoveryRepositoryImpl {
        // Throws at resolution time if no NetworkScopeV1Resolver definition is visible from this
        // scope.
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()

        return RecoveryRepositoryImpl(
            networkScopeV1Provider = networkScopeV1Provider,
        )
    }
}
