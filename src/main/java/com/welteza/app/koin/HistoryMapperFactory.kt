/*
 * Produces a history mapper for Koin from nothing but its no-argument constructor, so both inputs
 * are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.HistoryMapperImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryMapperFactory : Function2<Scope, ParametersHolder, HistoryMapperImpl> {
    /**
     * Each call returns a separate instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HistoryMapperImpl {
        return HistoryMapperImpl()
    }
}
