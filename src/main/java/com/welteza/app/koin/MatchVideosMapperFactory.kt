/*
 * Supplies a match videos mapper to Koin; it has no dependencies, so neither the scope nor the
 * parameters matter.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.MatchVideosMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MatchVideosMapperFactory : Function2<Scope, ParametersHolder, MatchVideosMapperImpl> {
    /**
     * A new instance is built on every call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MatchVideosMapperImpl {
        return MatchVideosMapperImpl()
    }
}
