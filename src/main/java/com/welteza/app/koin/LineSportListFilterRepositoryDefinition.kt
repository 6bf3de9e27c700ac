package com.welteza.app.koin

import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs no scope dependencies or parameters; every invocation constructs a new instance.
 */
object LineSportListFilterRepositoryDefinition : ((Scope, DefinitionParameters) -> LineSportListFilterRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LineSportListFilterRepositoryImpl = LineSportListFilterRepositoryImpl()
}
