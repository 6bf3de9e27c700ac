/*
 * Koin factory function that creates a ChampsRepositoryImpl. Its only dependency, the champs API
 * wrapper, is resolved from the scope, and passed parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.network.impl.ChampsApiWrapperImpl
import com.welteza.app.repository.impl.ChampsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChampsRepositoryDefinition : ((Scope, ParametersHolder) -> ChampsRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChampsRepositoryImpl = ChampsRepositoryImpl(
        scope.get<ChampsApiWrapperImpl>()
    )
}
