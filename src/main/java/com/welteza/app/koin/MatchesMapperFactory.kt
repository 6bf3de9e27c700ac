/*
 * Builds a matches mapper for Koin from its no-argument constructor, ignoring the scope and
 * parameters supplied.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchesMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchesMapperFactory : Function2<Scope, ParametersHolder, MatchesMapperImpl> {
    /**
     * Each call produces a separate object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MatchesMapperImpl {
        return MatchesMapperImpl()
    }
}
