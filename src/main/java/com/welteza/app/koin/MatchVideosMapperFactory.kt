package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchVideosMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns a new MatchVideosMapperImpl on every call; scope and definition parameters stay unused.
 */
internal object MatchVideosMapperFactory : Function2<Scope, DefinitionParameters, MatchVideosMapperImpl> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): MatchVideosMapperImpl {
        return MatchVideosMapperImpl()
    }
}
