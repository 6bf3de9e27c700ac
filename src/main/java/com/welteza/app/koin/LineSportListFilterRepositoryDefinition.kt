/*
 * Koin factory function that returns a new LineSportListFilterRepositoryImpl, which takes no
 * dependencies, so neither the scope nor the parameters are read.
 */
package com.welteza.app.koin

import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LineSportListFilterRepositoryDefinition : ((Scope, ParametersHolder) -> LineSportListFilterRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LineSportListFilterRepositoryImpl = LineSportListFilterRepositoryImpl()
}
