/*
 * Hands Koin a live matches mapper with no dependencies, so the scope and parameters passed in are
 * not used.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.LiveMatchesMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveMatchesMapperFactory : Function2<Scope, ParametersHolder, LiveMatchesMapperImpl> {
    /**
     * Every invocation yields a new mapper.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LiveMatchesMapperImpl {
        return LiveMatchesMapperImpl()
    }
}
