package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchesMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates MatchesMapperImpl with no dependencies; parameters given at resolution are ignored.
 */
internal object MatchesMapperFactory : Function2<Scope, DefinitionParameters, MatchesMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MatchesMapperImpl {
        return MatchesMapperImpl()
    }
}
