/*
 * Koin factory function that builds a BonusInfoRepositoryImpl from a network scope provider and a
 * bonus info mapper, both resolved from the scope; the parameters go unused.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.BonusInfoMapperImpl
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.impl.BonusInfoRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BonusInfoRepositoryDefinition : ((Scope, ParametersHolder) -> BonusInfoRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BonusInfoRepositoryImpl = BonusInfoRepositoryImpl(
        scope.get<NetworkScopeV1Provider>(),
        scope.get<BonusInfoMapperImpl>()
    )
}
