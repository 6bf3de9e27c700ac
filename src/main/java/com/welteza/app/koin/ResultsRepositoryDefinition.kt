/*
 * Koin definition that builds ResultsRepositoryImpl from the v1 network scope resolver and the
 * results mapper, both taken from the calling scope; the parameters are unused.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.ResultsMapperImpl
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.ResultsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ResultsRepositoryDefinition = fun Scope.(params: ParametersHolder): ResultsRepositoryImpl {
    val networkScopeProvider = get<NetworkScopeV1Resolver>()
    val resultsMapper = get<ResultsMapperImpl>()

    return ResultsRepositoryImpl(networkScopeProvider, resultsMapper)
}
