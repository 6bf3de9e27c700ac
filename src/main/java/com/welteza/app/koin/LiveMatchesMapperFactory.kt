package com.welteza.app.koin

import com.welteza.app.mapper.impl.LiveMatchesMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds LiveMatchesMapperImpl without dependencies; scope lookups and definition parameters are
 * not used.
 */
internal object LiveMatchesMapperFactory : Function2<Scope, DefinitionParameters, LiveMatchesMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LiveMatchesMapperImpl {
        return LiveMatchesMapperImpl()
    }
}
