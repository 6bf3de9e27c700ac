/*
 * Supplies Koin with a factory that builds a CaptchaRepositoryImpl from the calling scope; the
 * parameters holder is ignored.
 */
package com.welteza.app.koin

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.CaptchaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CaptchaRepositoryDefinition : (Scope, ParametersHolder) -> CaptchaRepositoryImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CaptchaRepositoryImpl {
        // Koin looks this up by the concrete resolver class, so NetworkScopeV1Resolver must be
        // registered under that type or this call throws.
        val networkScopeV1Provider: NetworkScopeV1Provider = scope.get<NetworkScopeV1Resolver>()

        return CaptchaRepositoryImpl(
            networkScopeV1Provider = networkScopeV1Provider,
        )
    }
}
