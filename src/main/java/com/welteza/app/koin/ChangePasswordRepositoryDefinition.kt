/*
 * Koin definition function that wires a ChangePasswordRepositoryImpl to the network scope
 * provider; any injection parameters passed in are not read.
 */
package com.welteza.app.koin

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.ChangePasswordRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordRepositoryDefinition : (Scope, ParametersHolder) -> ChangePasswordRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordRepositoryImpl {
        // Koin resolves this by the concrete class, and the value is then handed on only through
        // the NetworkScopeV1Provider interface.
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()

        return ChangePasswordRepositoryImpl(
            networkScopeV1Provider = networkScopeV1Provider,
        )
    }
}
