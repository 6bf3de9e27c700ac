/*
 * Produces a results mapper for Koin; it takes no dependencies, so the scope and parameters go
 * unused.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.ResultsMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultsMapperFactory : Function2<Scope, ParametersHolder, ResultsMapperImpl> {
    /**
     * Each call constructs a separate instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResultsMapperImpl {
        return ResultsMapperImpl()
    }
}
