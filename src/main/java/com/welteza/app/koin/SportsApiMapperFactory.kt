package com.welteza.app.koin

import com.welteza.app.mapper.impl.SportsApiMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invoke yields a new SportsApiMapperImpl; scope and parameters play no part.
 */
internal object SportsApiMapperFactory : Function2<Scope, DefinitionParameters, SportsApiMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SportsApiMapperImpl {
        return SportsApiMapperImpl()
    }
}
